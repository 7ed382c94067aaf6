/*
 * Click handler for a PromptWindow shown on PublishDynamicActivity; a tap dismisses the window and
 * leaves the activity open.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class PromptDismissClickListener implements View.OnClickListener {

    public final PromptWindow window;
    public final PublishDynamicActivity activity;

    public PromptDismissClickListener(PublishDynamicActivity activity, PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
    }
}
