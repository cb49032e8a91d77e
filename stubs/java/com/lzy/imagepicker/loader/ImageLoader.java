/*
 * Stand-in for the ImageLoader interface of ImagePicker (com.lzy.imagepicker.loader), which no
 * registry here serves: the app's way of showing an image file in an ImageView.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the image file at path in imageView, at about width x height pixels (0: the view's size). */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
