/*
 * Closes the given prompt window when the view this listener is attached to is clicked. Nothing
 * else happens on the click.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

public class PromptDismissListener implements View.OnClickListener {
    private final DynamicCommentFragment fragment;
    private final PromptWindow window;

    public PromptDismissListener(DynamicCommentFragment fragment, PromptWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
