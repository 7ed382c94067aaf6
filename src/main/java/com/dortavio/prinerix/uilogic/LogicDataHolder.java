/*
 * Lazily created process-wide holder for a list of VideoBean. The list is kept as the same
 * reference that was passed in, and getVideos returns null until setVideos is called.
 */
package com.dortavio.prinerix.uilogic;

import com.dortavio.prinerix.trans.data.VideoBean;

import java.util.List;

public class LogicDataHolder {

    public static LogicDataHolder instance;

    public static LogicDataHolder getInstance(){
        if(instance == null){
            instance = new LogicDataHolder();
        }
        return instance;
    }

    public List<VideoBean> videos;


    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }
}
