package com.dortavio.prinerix.ui.alivideo.video;

/**
 * title: 视频数据源类型定义
 */
public enum VideoSourceType {
    /**
     * url数据源类型
     */
    TYPE_URL,

    /**
     * sts数据源类型
     */
    TYPE_STS,
    /**
     * 直播数据源类型
     */
    TYPE_LIVE,

    /**
     * 不需要显示视频源，主要用于列表多种video显示的场景
     */
    TYPE_ERROR_NOT_SHOW,
}
