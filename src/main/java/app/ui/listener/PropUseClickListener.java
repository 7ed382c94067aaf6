/*
 * Confirm handler for using one owned prop. It closes the prompt and submits a use request for the
 * prop's task id, with both numeric arguments set to 1. The reply goes to a PropsUseResponse,
 * which reads the activity through this listener.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.activity.PropsMineActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class PropUseClickListener implements View.OnClickListener {

    public final PropsMineActivity propsActivity;
    public final PromptWindow promptWindow;
    public final PropMine propMine;

    public PropUseClickListener(PropsMineActivity propsActivity, PromptWindow promptWindow, PropMine propMine) {
        this.propsActivity = propsActivity;
        this.promptWindow = promptWindow;
        this.propMine = propMine;
    }

    @Override
    public void onClick(View v) {
        // The prompt closes before the request is sent, so it is gone whether the request succeeds
        // or fails.
        promptWindow.dismiss();
        BTAccount.getInstance().submitTaskUse(propMine.getTaskv_id(), 1, 1, new PropsUseResponse(this));
    }
}
