/*
 * Closes the CommentDialog when the clicked view is tapped, by calling its dismiss method with no
 * checks or other side effects.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.CommentDialog;

public class CommentDismissListener implements View.OnClickListener {

    public final CommentDialog dialog;

    public CommentDismissListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
