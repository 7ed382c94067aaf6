/*
 * Click handler that dismisses the prompt window it was constructed with. The media activity it
 * also receives is kept only as a field.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class PromptDismissClick implements View.OnClickListener {
    public final PromptWindow window;
    public final MediaActivity activity;

    public PromptDismissClick(MediaActivity activity, PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
