/*
 * Click handler that only closes the PromptWindow it was built with. It does nothing else and
 * leaves the shared LogicRongIM state untouched.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

/**
 * prompt close click listener
 */
public class PromptCloseClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;

    public PromptCloseClickListener(LogicRongIM im, PromptWindow window) {
        this.im = im;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
