/*
 * Bridges the banner library to Glide: each item path must be a String URL, and it is loaded
 * through glideCenterCrop.
 */
package com.talnono.doctor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Describe:自定义轮播图图片加载类
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtil.glideCenterCrop(context,imageView,(String)path);
    }
}
