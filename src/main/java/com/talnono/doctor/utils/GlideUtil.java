/*
 * Static helpers that start a Glide request for a URL or drawable resource and load it
 * asynchronously into an ImageView. They differ only in scaling, placeholder and error drawables,
 * and whether GlideCircleTransform is applied.
 */
package com.talnono.doctor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnono.doctor.R;

/**
 * Describe: 图片加载工具类
 */

public class GlideUtil {
    /**
     * 加载大图（图片展示）
     *
     * @param context
     * @param imageView
     * @param url
     */
    public static final void glideUrl(Context context, ImageView imageView, String url) {
        // sizeMultiplier(0.5F) decodes at half the target size, so a 400x300 view gets a 200x150
        // bitmap, which fitCenter then scales to fit without cropping.
        Glide.with(context)
                .load(url)
                .sizeMultiplier(0.5F)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Same half-size load as glideUrl, with centerCrop chained after fitCenter; GlideImageLoader
     * routes every banner slide through here.
     */
    public static final void glideCenterCrop(Context context,ImageView imageView,String url){
        Glide.with(context)
                .load(url)
                .sizeMultiplier(0.5F)
                .fitCenter()
                .centerCrop()
                .into(imageView);

    }

    /**
     * 加载图片，带加载中占位图和指定的错误图
     *
     * @param context
     * @param imageView
     * @param url
     * @param defaultResource
     */
    public static final void glideUrlDefault(Context context, ImageView imageView, String url, int defaultResource) {
        // image_loading shows while the request runs, the caller's resource replaces it if the URL
        // fails, and no size multiplier is applied.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.image_loading)
                .error(defaultResource)
                .centerCrop()
                .into(imageView);
    }

    /**
     * The admin drawable is both placeholder and error image, so an empty or failing URL still
     * leaves that image in the view.
     */
    public static final void glideCircleUrl(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.admin)
                .error(R.drawable.admin)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }
    /**
     * 圆形图片
     * @param context
     * @param imageView
     * @param url
     */
    public static final void glideCircleProductUrl(Context context, ImageView imageView, String url) {
        // No placeholder or error drawable is set here, unlike glideCircleUrl.
        Glide.with(context)
                .load(url)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /**
     * 显示圆形drawable资源
     * @param context
     * @param imageView
     * @param resourceId
     */
    public static final void glideCircleDrawable(Context context, ImageView imageView,int resourceId) {
        // Takes a packaged drawable id instead of a URL, through the same transform.
        Glide.with(context)
                .load(resourceId)
                .transform(new GlideCircleTransform(context))
                .into(imageView);
    }
}
