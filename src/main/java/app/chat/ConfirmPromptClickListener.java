/*
 * Click handler for a prompt's confirm button. It closes the given PromptWindow first and then
 * asks the shared LogicRongIM to load the account configuration.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

/**
 * confirm prompt click listener
 */
public class ConfirmPromptClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;

    public ConfirmPromptClickListener(LogicRongIM im, PromptWindow window) {
        this.im = im;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        im.loadAccountConfig();
    }
}
