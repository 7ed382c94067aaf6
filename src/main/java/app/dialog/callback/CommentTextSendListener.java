/*
 * Carries the reply context captured when the input dialog opens: the reply flag, the target reply
 * and the row position. It forwards sent text together with that context to
 * CommentDialog.sendComment. When the input dialog goes away, the list scrolls back by the negated
 * top offset.
 */
package app.dialog.callback;

import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.dialog.CommentDialog;
import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;

public class CommentTextSendListener implements InputTextMsgDialog.OnTextSendListener {

    public final CommentDialog dialog;
    public final boolean isReply;
    public final Comment2ndBean target;
    public final int position;

    public CommentTextSendListener(CommentDialog dialog, boolean isReply, Comment2ndBean target, int position) {
        this.dialog = dialog;
        this.isReply = isReply;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onTextSend(String msg) {
        CommentDialog.sendComment(dialog, isReply, target, position, msg);
    }

    @Override
    public void dismiss() {
        dialog.scrollRecyclerBy(- CommentDialog.getTopOffset(dialog));
    }
}
