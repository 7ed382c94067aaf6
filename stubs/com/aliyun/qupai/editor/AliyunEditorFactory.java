// Stand-in for the Aliyun short-video editor SDK's AliyunEditorFactory: makes an editor for a project
// file. The editor is a plain state holder: init reads the project and reports onDataReady (or onError
// when the file is missing), play/resume/replay/pause only change the play state.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.editor.EditorCallBack;

import java.io.File;
import java.util.ArrayList;

public class AliyunEditorFactory {

    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        return new Editor(projectUri, callBack);
    }

    static class Editor implements AliyunIEditor {
        private final Uri projectUri;
        private final EditorCallBack callBack;
        private OnPasterRestored pasterListener;
        private boolean playing;
        private boolean destroyed;

        Editor(Uri projectUri, EditorCallBack callBack) {
            this.projectUri = projectUri;
            this.callBack = callBack;
        }

        @Override
        public int init(SurfaceView surfaceView, Context context) {
            String path = projectUri == null ? null : projectUri.getPath();
            if (path == null || !new File(path).exists()) {
                if (callBack != null) callBack.onError(-1);
                return -1;
            }
            if (pasterListener != null) pasterListener.onPasterRestored(new ArrayList<AliyunPasterController>());
            if (callBack != null) callBack.onDataReady();
            return 0;
        }

        @Override
        public void setOnPasterRestoreListener(OnPasterRestored listener) {
            pasterListener = listener;
        }

        @Override
        public int play() {
            if (destroyed) return -1;
            playing = true;
            return 0;
        }

        @Override
        public int resume() {
            return play();
        }

        @Override
        public int pause() {
            playing = false;
            return 0;
        }

        @Override
        public int replay() {
            return play();
        }

        @Override
        public void onDestroy() {
            playing = false;
            destroyed = true;
        }
    }
}
