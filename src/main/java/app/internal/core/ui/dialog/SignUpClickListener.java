package app.internal.core.ui.dialog;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Sign-up button: checks the form and signs up for the meeting.
 */
public class SignUpClickListener implements View.OnClickListener {
    public final DatingTaDialog dialog;

    public SignUpClickListener(DatingTaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        dialog.submit();
    }
}
