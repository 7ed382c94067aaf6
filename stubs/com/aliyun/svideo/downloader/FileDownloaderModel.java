// Stand-in for the Aliyun short-video FileDownloaderModel: one download task (url, target path, ids).
package com.aliyun.svideo.downloader;

public class FileDownloaderModel {
    private int taskId;
    private String url;
    private String path;
    private String name;
    private String download;
    private int duration;
    private int effectType;
    private int isunzip;

    public int getTaskId() {
        return taskId;
    }

    void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public void setIsunzip(int isunzip) {
        this.isunzip = isunzip;
    }
}
