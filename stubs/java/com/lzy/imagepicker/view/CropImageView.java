/*
 * Stand-in for CropImageView of ImagePicker (com.lzy.imagepicker.view), which no registry here
 * serves: only its Style, the shape of the crop frame ImagePicker crops to.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
