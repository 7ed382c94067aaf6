/*
 * Closes the given prompt window when its button is clicked; unlike the publish exit handler, the
 * wallet activity is left open.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class WalletPromptDismissListener implements View.OnClickListener {
    private final WalletActivity activity;
    private final PromptWindow window;

    public WalletPromptDismissListener(WalletActivity activity, PromptWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
