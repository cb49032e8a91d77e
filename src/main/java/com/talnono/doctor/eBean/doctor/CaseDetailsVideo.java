/*
 * Holds three independent path strings, fujian_path, staging_path and video_path, each behind a
 * plain getter and setter that store and return the value unchanged, so any of them reads as null
 * until set.
 */
package com.talnono.doctor.eBean.doctor;

public class CaseDetailsVideo {
    private String fujian_path;
    private String staging_path;
    private String video_path;

    public String getFujian_path() {
        return fujian_path;
    }

    public void setFujian_path(String fujian_path) {
        this.fujian_path = fujian_path;
    }

    public String getStaging_path() {
        return staging_path;
    }

    public void setStaging_path(String staging_path) {
        this.staging_path = staging_path;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }
}
