/*
 * OK button handler for the prompt opened by RegisterHeadClickListener; a tap only dismisses that
 * PromptWindow.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class RegisterPromptClickListener implements View.OnClickListener {

    public final RegisterHeadClickListener owner;
    public final PromptWindow window;

    public RegisterPromptClickListener(RegisterHeadClickListener owner, PromptWindow window) {
        this.owner = owner;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
    }
}
