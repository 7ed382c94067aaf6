package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

/**
 * Cancel button of a dynamic prompt. It closes the window and sends no request.
 */
public class DynamicDismissClickListener implements View.OnClickListener {

    public final DynamicAdapter adapter;
    public final PromptWindow window;

    public DynamicDismissClickListener(DynamicAdapter adapter, PromptWindow window) {
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
