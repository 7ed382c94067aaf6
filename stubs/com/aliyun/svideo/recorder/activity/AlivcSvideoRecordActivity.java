// Stand-in for the Aliyun short-video AlivcSvideoRecordActivity (the camera recorder). There is no
// camera on this host: starting a recording keeps the request, and a clip handed in as recorded
// (publish) goes on through the stand-in editor's edit and publish steps.
package com.aliyun.svideo.recorder.activity;

import android.content.Context;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity {

    private static AlivcRecordInputParam pendingParam;

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        pendingParam = param;
    }

    /**
     * The recording at videoPath is done, the user wrote the description and tapped publish. Does
     * nothing (false) when no recording was started.
     */
    public static boolean publish(Context context, String videoPath, String description) {
        if (pendingParam == null) {
            return false;
        }
        pendingParam = null;
        return EditorMediaActivity.publishClip(context, videoPath, description);
    }
}
