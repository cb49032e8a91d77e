/*
 * Stand-in for ImageItem of ImagePicker (com.lzy.imagepicker.bean), which no registry here
 * serves: one picked image file.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The file's name. */
    public String name;
    /** The file's absolute path. */
    public String path;
}
