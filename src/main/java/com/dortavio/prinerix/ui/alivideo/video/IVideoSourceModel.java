/*
 * Contract for one playable video item: its source type, an Aliyun player VidSts or UrlSource, a
 * first-frame string and a unique identifier.
 */
package com.dortavio.prinerix.ui.alivideo.video;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface IVideoSourceModel {
    /**
     * 获取类型
     *
     * @return
     */
    VideoSourceType getSourceType();

    /**
     * 点播视频Id
     *
     * @return
     */
    VidSts getVidStsSource();

    /**
     * 点播视频地址
     *
     * @return
     */
    UrlSource getUrlSource();

    String getFirstFrame();

    /**
     * 视频资源唯一标识
     *
     * @return
     */
    String getUUID();
}
