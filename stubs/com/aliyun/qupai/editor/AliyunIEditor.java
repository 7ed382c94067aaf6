// Stand-in for the Aliyun short-video editor SDK's AliyunIEditor: the editor that plays a composed
// project. It renders nothing here; it keeps its play state and reports through its EditorCallBack.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

public interface AliyunIEditor {

    int init(SurfaceView surfaceView, Context context);

    void setOnPasterRestoreListener(OnPasterRestored listener);

    int play();

    int resume();

    int pause();

    int replay();

    void onDestroy();
}
