/*
 * Shows an information prompt when its view on the registration info screen is tapped. It builds a
 * PromptWindow with title, content and confirm text from string resources and shows it centred,
 * anchored through the tapped view. The OK button gets a RegisterPromptClickListener that closes
 * the window.
 */
package app.ui.listener;

import android.view.Gravity;
import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

public class RegisterHeadClickListener implements View.OnClickListener {

    public final RegisterInfoActivity activity;

    public RegisterHeadClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //防止双击
        if (NoDoubleClickUtils.isDoubleClick()) {
            // A second tap that counts as a double click returns here, so no second prompt is
            // stacked on the first.
            return;
        }
        PromptWindow window = new PromptWindow(this.activity);
        window.showTitle(this.activity.getString(R.string.str_tips));
        window.showContent(this.activity.getString(R.string.str_head_info));
        window.showOkButton(this.activity.getString(R.string.str_confirm));
        window.showCloseButton("");
        window.showAtLocation(view, Gravity.CENTER, 0,0);
        window.getOkButton().setOnClickListener(new RegisterPromptClickListener(this, window));
    }
}
