package com.alralor.statusdownloader.model;

/**
 * One status file in a grid: its path, and whether it shows as a video.
 */
public class WAImageModel {

    private String path;
    private boolean thumbVideo;

    public WAImageModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isThumbVideo() {
        return thumbVideo;
    }

    public void setThumbVideo(boolean thumbVideo) {
        this.thumbVideo = thumbVideo;
    }
}
