/*
 * Close button handler for the preview screen: finishing the activity is all it does.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PreviewActivity;

public class PreviewCloseClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewCloseClickListener(PreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
