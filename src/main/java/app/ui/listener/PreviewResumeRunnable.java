/*
 * Resumes the preview activity's editor when run, and does nothing if the activity holds no editor
 * at that moment.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PreviewActivity;

public class PreviewResumeRunnable implements Runnable {

    private final PreviewEditorCallback editorCallback;

    public PreviewResumeRunnable(PreviewEditorCallback editorCallback) {
        this.editorCallback = editorCallback;
    }

    @Override
    public void run() {
        final PreviewActivity activity = this.editorCallback.activity;
        if (PreviewActivity.getEditor(this.editorCallback.activity) != null) {
            PreviewActivity.getEditor(activity).resume();
        }
    }
}
