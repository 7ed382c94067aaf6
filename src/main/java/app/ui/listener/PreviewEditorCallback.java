/*
 * Passes editor events to the preview screen. Data ready posts a PreviewResumeRunnable and
 * playback end posts a PreviewReplayTask, both through runOnUiThread. Both render hooks return the
 * texture ID they receive, so frames pass through unchanged, and errors and progress are ignored.
 */
package app.ui.listener;

import com.aliyun.editor.EditorCallBack;
import com.dortavio.prinerix.ui.activity.PreviewActivity;

public class PreviewEditorCallback extends EditorCallBack {

    /**
     * Public so the posted runnables can reach the activity.
     */
    public final PreviewActivity activity;

    public PreviewEditorCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReady() {
        this.activity.runOnUiThread(new PreviewResumeRunnable(this));
    }

    @Override
    public int onCustomRender(int renderTextureID, int width, int height) {
        return renderTextureID;
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onPlayProgress(long duration, long timeStamp) {
    }

    @Override
    public void onEnd(int errorCode) {
        // 预览完成
        this.activity.runOnUiThread(new PreviewReplayTask(this));
    }

    @Override
    public int onTextureRender(int renderTextureID, int width, int height) {
        return renderTextureID;
    }
}
