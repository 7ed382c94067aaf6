/*
 * Confirms leaving the publish screen from a prompt window: the window is dismissed first, then
 * the publish activity is finished.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class PublishExitListener implements View.OnClickListener {
    private final PublishDynamicActivity activity;
    private final PromptWindow window;

    public PublishExitListener(final PublishDynamicActivity activity, final PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the popup from outliving its activity's window.
        this.window.dismiss();
        this.activity.finish();
    }
}
