/*
 * Fills a RecyclerView with image files, one item per file. Each item inflates item_photo, whose
 * root must be an ImageView because binding casts itemView to one, and Glide loads the file into
 * it by its file Uri. A tap passes that Uri, as a string, to the listener. The list is kept by
 * reference, not copied, so the caller must notify the adapter after changing it.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorbeRen.BeautyPhotoEditor.effect.R;
import com.bumptech.glide.Glide;

import listeners.OnPhotoClickListener;

import java.io.File;
import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    Context context;
    /**
     * Raw list: every element must be a File, or binding throws ClassCastException.
     */
    ArrayList photoFiles;
    OnPhotoClickListener listener;

    public PhotoAdapter(Context context, ArrayList photoFiles, OnPhotoClickListener listener) {
        this.context = context;
        this.photoFiles = photoFiles;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Uri uri = Uri.fromFile((File) photoFiles.get(position));
        Glide.with(context).load(uri).into((ImageView) viewHolder.itemView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPhotoClick(uri.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
