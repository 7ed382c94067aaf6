/*
 * Restarts playback of the preview editor reached through the PreviewEditorCallback's activity;
 * when there is no editor, the task does nothing instead of failing.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PreviewActivity;

public class PreviewReplayTask implements Runnable {
    public final PreviewEditorCallback previewRef;

    public PreviewReplayTask(PreviewEditorCallback previewEditorCallback) {
        previewRef = previewEditorCallback;
    }

    @Override
    public void run() {
        if (PreviewActivity.getEditor(previewRef.activity) != null) {
            PreviewActivity.getEditor(previewRef.activity).replay();
        }
    }
}
