/*
 * Connects the reply input dialog to the comment fragment. Sent text goes to the fragment's
 * sendReply together with the reply target captured at construction, and dismissing the dialog
 * scrolls the list back.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

public class CommentSendListener implements InputTextMsgDialog.OnTextSendListener
{
    public final DynamicCommentFragment fragment;
    public final boolean bReplyToOwner;
    public final Comment2ndBean replyBean;
    public final int position;

    public CommentSendListener(DynamicCommentFragment fragment, boolean reply, Comment2ndBean bean, int position)
    {
        this.fragment = fragment;
        this.bReplyToOwner = reply;
        this.replyBean = bean;
        this.position = position;
    }

    @Override
    public void onTextSend(String msg)
    {
        DynamicCommentFragment.sendReply(this.fragment, this.bReplyToOwner, this.replyBean, this.position, msg);
    }

    @Override
    public void dismiss()
    {
        // Scrolls by minus the fragment's current top offset, so an offset of 120 gives
        // scrollListBy(-120).
        this.fragment.scrollListBy(-DynamicCommentFragment.getTopOffset(this.fragment));
    }
}
