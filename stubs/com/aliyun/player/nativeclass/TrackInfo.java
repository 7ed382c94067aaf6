// Stand-in for the Aliyun Player SDK's TrackInfo: one stream (video, audio, subtitle, vod) of a source.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public int videoWidth;
    public int videoHeight;
    public Type type;

    public enum Type { TYPE_VIDEO, TYPE_AUDIO, TYPE_SUBTITLE, TYPE_VOD }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public Type getType() {
        return type;
    }
}
