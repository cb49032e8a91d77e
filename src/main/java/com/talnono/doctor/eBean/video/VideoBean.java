/*
 * Holds one video's name, path and screenshot as strings behind getters; the class assigns none of
 * them and is Serializable.
 */
package com.talnono.doctor.eBean.video;

import java.io.Serializable;

/**
 * One teaching video: its path, title and screenshot.
 */
public class VideoBean implements Serializable {

    private String name;
    private String path;
    private String screenshot;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getScreenshot() {
        return screenshot;
    }
}
