/*
 * Full-screen image viewer: it reads an image URL from the launching Intent under the URL key,
 * loads it with Glide into a PhotoView, and finishes the activity on a single tap.
 */
package com.talnono.doctor.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.view.photoView.PhotoView;

public class ImageActivity extends BaseActivity {

    public static final String URL = "url";

    PhotoView mPhotoView;
    private String url;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_img;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mPhotoView = findViewById(R.id.img1);
        mPhotoView.enable();
        url = getIntent().getStringExtra(URL);
        // Returning false leaves the long press unconsumed.
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the loading drawable until the image arrives, then cross-fades to it.
        Glide.with(this).load(url)
                .placeholder(R.drawable.image_loading)
                .crossFade()
                .into(mPhotoView);
    }
}
