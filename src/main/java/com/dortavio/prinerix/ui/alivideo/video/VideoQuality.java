/*
 * Three quality constants, each holding a short code string that getValue returns.
 */
package com.dortavio.prinerix.ui.alivideo.video;

/**
 * title: 视频清晰度定义
 */
public enum VideoQuality {
    DEFAULT("OD"),
    DOWNLOAD("LD"),
    PLAY("FD");

    public String value;

    private VideoQuality(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
