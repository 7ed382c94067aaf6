// Stand-in for the Aliyun short-video AlivcSvideoRecordActivity (the camera recorder). There is no
// camera on this host: starting a recording only keeps the request.
package com.aliyun.svideo.recorder.activity;

import android.content.Context;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity {

    private static AlivcRecordInputParam pendingParam;

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        pendingParam = param;
    }
}
