/*
 * Implements the image picker's ImageLoader with Glide: each call loads a local file path into the
 * given view, with Glide's full disk caching.
 */
package com.talnono.doctor.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.talnono.doctor.R;

import java.io.File;

/**
 * Describe: 图片选择器的图片加载类（Glide）
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * 显示本地图片文件；width、height大于0时按该尺寸裁剪加载，否则按控件大小
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // One drawable serves as both placeholder and error image, so a failed load keeps showing
        // it.
        DrawableRequestBuilder<File> request = Glide.with(activity)
                .load(new File(path))
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Both sizes must be positive; with 200 and 0 the override and crop are skipped and the
        // view sets the size.
        if (width > 0 && height > 0) {
            request = request.override(width, height).centerCrop();
        }
        request.into(imageView);
    }
}
