/*
 * Confirm action of the delete prompt on a dynamic's detail screen: it closes the prompt, then
 * sends markDailyRead with the shown dynamic's daily id, and DeleteDynamicResponse handles the
 * reply.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class DeleteDynamicClickListener implements View.OnClickListener {
    public final DynamicDetailActivity activity;
    public final PromptWindow dialog;

    public DeleteDynamicClickListener(DynamicDetailActivity a, PromptWindow w) {
        activity = a;
        dialog = w;
    }

    @Override
    public void onClick(View v) {
        // The prompt closes before the request, so it is gone whatever the reply turns out to be.
        dialog.dismiss();
        BTMarket.getInstance().markDailyRead(DynamicDetailActivity.getDynamic(activity).getDaily_id(), new DeleteDynamicResponse(this));
    }
}
