// Stand-in for the Aliyun Player SDK's TrackInfo: one stream (video, audio, subtitle, vod) of a source.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    public enum Type {
        TYPE_VIDEO,
        TYPE_AUDIO,
        TYPE_SUBTITLE,
        TYPE_VOD
    }

    public Type mType = Type.TYPE_VIDEO;
    public int videoWidth;
    public int videoHeight;
    public String vodDefinition;

    public Type getType() {
        return mType;
    }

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
