// Stand-in for the Aliyun Player SDK's TrackInfo: one stream (video, audio, subtitle, vod) of a source.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int videoWidth;
    public int videoHeight;
    public String vodDefinition;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }
}
