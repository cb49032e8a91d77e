/*
 * Stand-in for ImageLoader of the banner library (com.youth.banner), which no registry here
 * serves: the Banner asks it for one ImageView per page and to load each image into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image given to Banner.setImages (a URL, a path, ...) into the page's view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; by default an ImageView filling the page, its picture cropped. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
