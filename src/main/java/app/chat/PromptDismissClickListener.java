/*
 * Click handler whose only effect is to dismiss its PromptWindow. It makes no call on the
 * LogicRongIM it holds.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class PromptDismissClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;

    public PromptDismissClickListener(LogicRongIM im, PromptWindow window) {
        this.im = im;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
