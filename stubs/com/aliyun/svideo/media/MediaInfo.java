// Stand-in for the Aliyun short-video MediaInfo: one picked media file.
package com.aliyun.svideo.media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public String filePath;
    public String mimeType;
    public int duration;
}
