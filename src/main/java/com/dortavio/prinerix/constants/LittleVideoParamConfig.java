package com.dortavio.prinerix.constants;

import android.os.Environment;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.File;

/**
 * Settings of the short-video feature: where played videos are cached, where composed videos are
 * written, and the recorder's and editor's output quality.
 */
public class LittleVideoParamConfig {

    /**
     * Cache directory of the video players.
     */
    public static final String CACHE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "prinerix" + File.separator + "cache";

    /**
     * Sub-directory, under the SD-card working directory, of composed videos; ends with "/".
     */
    public static final String COMPOSE_DIR = "compose" + File.separator;

    /**
     * 录制参数
     */
    public static class Recorder {
        public static final VideoQuality RECORD_QUALITY = VideoQuality.HD;
        public static final VideoCodecs RECORD_CODEC = VideoCodecs.H264_HARDWARE;
    }

    /**
     * 编辑参数
     */
    public static class Editor {
        public static final VideoDisplayMode EDITOR_DISPLAY_MODE = VideoDisplayMode.FILL;
        public static final VideoQuality EDITOR_QUALITY = VideoQuality.HD;
    }
}
