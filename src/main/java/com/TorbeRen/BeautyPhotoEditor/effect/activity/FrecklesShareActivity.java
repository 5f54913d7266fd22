/*
 * Shows a saved image, whose URI arrives as a string extra, with a shake animation, and offers
 * home, back and share buttons. onCreate sets the layout and then calls loadImage, which sets
 * imageUri; shareImage reads that field later, so loadImage must run before any share. The back
 * button, the toolbar home item and the system back key all end in onBackPressed, which finishes
 * the activity with a custom exit transition.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.TorbeRen.BeautyPhotoEditor.effect.R;
import com.bumptech.glide.Glide;

import animation.ShakeInterpolator;
import base.BaseActivity;
import utils.ShareHelper;

public class FrecklesShareActivity extends BaseActivity {
    Uri imageUri;
    ImageView imageView;

    public void loadImage() {
        imageView = findViewById(R.id.imageView);
        // The caller must put a string under "uriImage". MyCreatePhotosActivity passes a file path
        // there, and it is parsed here as a URI.
        imageUri = Uri.parse(getIntent().getStringExtra("uriImage"));
        loadBannerAd(findViewById(R.id.wrapperAds));
        Glide.with(this).load(imageUri).into(imageView);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // Setting the interpolator after loading replaces any interpolator declared in the shake
        // animation resource.
        shakeAnimation.setInterpolator(new ShakeInterpolator(0.2, 20.0));
        imageView.startAnimation(shakeAnimation);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.animprev, R.anim.animprev1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up button takes the same exit path as back. The super result is still
        // returned, so this method does not report the item as consumed on its own.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void shareImage() {
        // Shares the URI set in loadImage, with the string resource as the chooser title.
        ShareHelper.share(this, getString(R.string.shareImage),imageUri);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_freckles);
        loadImage();
        findViewById(R.id.buttonHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FrecklesShareActivity.this, FrecklesHomeActivity.class);
                // clear the activities above home and start it as a new task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FrecklesShareActivity.this.startActivity(intent);
                // The home screen is started without finishing this activity; the flags above
                // decide what stays in the task.
                FrecklesShareActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        findViewById(R.id.butback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrecklesShareActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });
    }
}
