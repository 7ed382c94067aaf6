/*
 * Opens the CommentDialog input dialog with no anchor view, isReply false, no target and position
 * -1, unlike the row tap path.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.CommentDialog;

public class CommentNewClickListener implements View.OnClickListener {

    public final CommentDialog dialog;

    public CommentNewClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommentDialog.requestInputDialog(dialog,null,false,null,-1);
    }
}
