// Stand-in for the Aliyun short-video recorder's RenderingMode: which beauty renderer records.
package com.aliyun.svideo.recorder.bean;

public enum RenderingMode {
    None,
    FaceUnity
}
