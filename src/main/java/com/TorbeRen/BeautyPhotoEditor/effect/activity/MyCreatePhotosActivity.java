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
    ArrayList photoFiles;

    /**
     * Shows either the grid or the empty view, never both.
     */
    private void updateEmptyView() {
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
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Builds a new list and adapter, so the grid reflects any change made in the viewer.
        if (i == 1 && i2 == RESULT_OK) {
            photoFiles = loadPhotoFiles();
            setupAdapter();
        }
    }

    @Override
    protected void onResume() {
        ArrayList loadPhotoFiles = loadPhotoFiles();
        // Reloads only when the file count differs. A change that keeps the same count leaves the
        // current list in place.
        if (photoFiles.size() != loadPhotoFiles.size()) {
            photoFiles.clear();
            photoFiles.addAll(loadPhotoFiles);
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
        ArrayList arrayList = new ArrayList();
        File file = new File(Environment.getExternalStorageDirectory().toString() + getString(R.string.path_my_create));
        // listFiles returns null for a missing or unreadable folder. That gives an empty list and
        // the empty view.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File photoFile : listFiles) {
                arrayList.add(photoFile);
            }
        }
        // newest files first
        Collections.sort(arrayList, new Comparator() {
            public int compareByLastModified(File file, File file2) {
                // Only the sign is used, so the long difference is never narrowed to int. Example:
                // a at 100 and b at 200 gives 100, returns 1, and a sorts after the newer b.
                long lastModified = file2.lastModified() - file.lastModified();
                if (lastModified > 0) {
                    return 1;
                }
                if (lastModified == 0) {
                    return 0;
                }
                return -1;
            }

            @Override
            public int compare( Object a, Object b) {
                return compareByLastModified((File) a,(File) b);
            }
        });
        // Asks the media scanner to index the folder each time the list is loaded.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return arrayList;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_create);
        loadBannerAd(findViewById(R.id.wrapperAds));
        // Hidden until setupAdapter decides through updateEmptyView.
        findViewById(R.id.emptyView).setVisibility(View.GONE);
        findViewById(R.id.butback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Must be set before onResume, which reads photoFiles.size().
        photoFiles = loadPhotoFiles();
        setupAdapter();
    }
}
