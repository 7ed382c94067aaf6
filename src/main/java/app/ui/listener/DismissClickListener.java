/*
 * Cancel action of a prompt on the dynamic detail screen: it only dismisses the prompt and sends
 * nothing to the server.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class DismissClickListener implements View.OnClickListener {
    public final DynamicDetailActivity activity;
    public final PromptWindow dialog;

    public DismissClickListener(DynamicDetailActivity a, PromptWindow w) {
        activity = a;
        dialog = w;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
