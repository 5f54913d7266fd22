/*
 * Lists the files in a folder under external storage as a three-column grid, newest first, and
 * opens FrecklesShareActivity for a tapped photo. photoFiles holds what the adapter shows.
 * onResume reloads the folder and, when the count changed, refills that list in place and notifies
 * the adapter. A result of RESULT_OK for request 1 instead rebuilds the list and the adapter.
 * updateEmptyView switches between the grid and the empty view after each change, and every folder
 * load also broadcasts a media-scan request for the folder.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.TorbeRen.BeautyPhotoEditor.effect.R;

import adapters.PhotoAdapter;
import base.BaseActivity;
import listeners.OnPhotoClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyCreatePhotosActivity extends BaseActivity {
    PhotoAdapter adapter = null;
    RecyclerView recyclerView;
    /**
     * A raw list of File objects. onResume changes this same list in place before notifying the
     * adapter.
     */
    ArrayList photoFiles;

    private void updateEmptyView() {
        // An empty folder, or one that could not be listed, hides the grid and shows the empty
        // view.
        if (photoFiles.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.emptyView).setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void setupAdapter() {
        adapter = new PhotoAdapter(this, photoFiles, new OnPhotoClickListener() {
            @Override
            public void onPhotoClick(String path) {
                Intent intent = new Intent(MyCreatePhotosActivity.this, FrecklesShareActivity.class);
                intent.putExtra("uriImage", path);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            photoFiles = loadPhotoFiles();
            setupAdapter();
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the folder is read and scanned a second time
        // at startup. Only the counts are compared, so the grid refreshes when the number of files
        // changed.
        ArrayList loadedFiles = loadPhotoFiles();
        if (photoFiles.size() != loadedFiles.size()) {
            photoFiles.clear();
            photoFiles.addAll(loadedFiles);
            refreshAdapter();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.animprev, R.anim.animprev1);
    }

    public ArrayList loadPhotoFiles() {
        ArrayList files = new ArrayList();
        // The path resource is appended directly to the storage root, so it must begin with a path
        // separator.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.path_my_create));
        File[] listFiles = folder.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, which leaves the
        // list empty.
        if (listFiles != null) {
            for (File photoFile : listFiles) {
                files.add(photoFile);
            }
        }
        // newest files first
        Collections.sort(files, new Comparator() {
            public int compareByLastModified(File a, File b) {
                // Example: if a was modified at 1000 and b at 2000, the difference is 1000, the
                // method returns 1, and a sorts after b, giving newest first. Returning the sign
                // instead of casting the long difference to int avoids overflow.
                long difference = b.lastModified() - a.lastModified();
                if (difference > 0) {
                    return 1;
                }
                if (difference == 0) {
                    return 0;
                }
                return -1;
            }

            @Override
            public int compare( Object a, Object b) {
                return compareByLastModified((File) a,(File) b);
            }
        });
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(folder)));
        return files;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_create);
        loadBannerAd(findViewById(R.id.wrapperAds));
        // Hidden at first; setupAdapter then sets the correct visibility from the loaded list.
        findViewById(R.id.emptyView).setVisibility(View.GONE);
        findViewById(R.id.butback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoFiles = loadPhotoFiles();
        setupAdapter();
    }
}
