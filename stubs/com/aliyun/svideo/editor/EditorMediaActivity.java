// Stand-in for the Aliyun short-video EditorMediaActivity (the media import screen). There is no media
// picker on this host: starting an import only keeps the request.
package com.aliyun.svideo.editor;

import android.content.Context;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public class EditorMediaActivity {

    private static AlivcEditInputParam pendingParam;

    public static void startImport(Context context, AlivcEditInputParam param) {
        pendingParam = param;
    }
}
