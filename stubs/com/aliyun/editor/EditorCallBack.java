// Stand-in for the Aliyun short-video editor SDK's EditorCallBack: render and playback callbacks of the editor.
package com.aliyun.editor;

public abstract class EditorCallBack {

    public abstract int onTextureRender(int srcTextureID, int width, int height);

    public abstract int onCustomRender(int srcTextureID, int width, int height);

    public abstract void onPlayProgress(long currentPlayTime, long currentStreamPlayTime);

    public abstract void onEnd(int state);

    public abstract void onError(int errorCode);

    public abstract void onDataReady();
}
