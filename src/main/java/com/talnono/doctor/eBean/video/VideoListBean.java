/*
 * Serializable wrapper around one list of VideoBean items, stored and returned by reference
 * without copying.
 */
package com.talnono.doctor.eBean.video;

import java.io.Serializable;
import java.util.List;

/**
 * @简述: 视频
 */

public class VideoListBean implements Serializable {

    private List<VideoBean> videolist;

    public List<VideoBean> getVideolist() {
        return videolist;
    }

    public void setVideolist(List<VideoBean> videolist) {
        this.videolist = videolist;
    }
}
