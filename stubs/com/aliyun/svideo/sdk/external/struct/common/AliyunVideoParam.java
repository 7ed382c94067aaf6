// Stand-in for the Aliyun short-video SDK's AliyunVideoParam: output video settings, passed as an
// Intent extra (so Serializable).
package com.aliyun.svideo.sdk.external.struct.common;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
    public int frameRate;
    public int gop;
    public VideoQuality videoQuality;
    public VideoDisplayMode scaleMode;
}
