// Stand-in for the Aliyun short-video SDK's VideoQuality: encoder quality levels.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}
