/*
 * Cancel handler for the prop-use prompt. It only dismisses the prompt window, sending no request
 * and leaving the props screen as it is.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsMineActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class PropsDismissListener implements View.OnClickListener {

    public final PropsMineActivity propsActivity;
    public final PromptWindow promptWindow;

    public PropsDismissListener(PropsMineActivity propsActivity, PromptWindow promptWindow) {
        this.propsActivity = propsActivity;
        this.promptWindow = promptWindow;
    }

    @Override
    public void onClick(View v) {
        promptWindow.dismiss();
    }
}
