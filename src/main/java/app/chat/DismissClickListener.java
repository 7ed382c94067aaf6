/*
 * Click listener that closes the prompt window and then asks LogicRongIM to load the account
 * configuration again.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class DismissClickListener implements View.OnClickListener {

    public final LogicRongIM im;
    public final PromptWindow window;

    public DismissClickListener(LogicRongIM im, PromptWindow window) {
        this.im = im;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // Because the window is dismissed first, it is already closed when the reload begins.
        im.loadAccountConfig();
    }
}
