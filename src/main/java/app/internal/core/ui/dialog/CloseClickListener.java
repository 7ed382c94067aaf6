/*
 * Click handler bound to one DatingTaDialog.
 */
package app.internal.core.ui.dialog;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Close button: dismisses the sign-up popup.
 */
public class CloseClickListener implements View.OnClickListener {
    public final DatingTaDialog dialog;

    public CloseClickListener(DatingTaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped by NoDoubleClickUtils, so dismiss is not called twice in
        // quick succession.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        dialog.dismiss();
    }
}
