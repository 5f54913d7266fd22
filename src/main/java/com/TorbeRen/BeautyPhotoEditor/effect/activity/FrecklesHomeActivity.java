/*
 * Home screen: it shows activity_home and, when My Creations is tapped, opens
 * MyCreatePhotosActivity with a slide animation. It doesn't finish itself, so Back returns here.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.TorbeRen.BeautyPhotoEditor.effect.R;

public class FrecklesHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        findViewById(R.id.buttonMyCreations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FrecklesHomeActivity.this, MyCreatePhotosActivity.class));
                // Must directly follow startActivity to apply to that start.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }
}
