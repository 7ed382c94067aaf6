// Stand-in for the Aliyun short-video SDK's VideoDisplayMode: scale (letterbox) or fill (crop).
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE,
    FILL
}
