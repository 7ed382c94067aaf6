package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.PaomianAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

/**
 * Closes the prompt window only. The adapter reference is kept but never read here.
 */
public class PaomianDismissClickListener implements View.OnClickListener {
    public final PromptWindow window;
    public final PaomianAdapter adapter;

    public PaomianDismissClickListener(PaomianAdapter adapter, PromptWindow window) {
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
