/*
 * Handles a tap in the prompt window for one comment: it closes the window, resolves the comment
 * id and sends it to BTMarket.likeComment. It passes a CommentDeleteResponse, which reads this
 * listener's fields later to update the fragment's lists.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;

public class CommentDeleteClickListener implements View.OnClickListener {
	public final DynamicCommentFragment fragment;
	public final PromptWindow window;
	public final boolean isReply;
	public final Comment2ndBean reply;
	public final int position;

	public CommentDeleteClickListener(DynamicCommentFragment fragment, PromptWindow window, boolean isReply, Comment2ndBean reply, int position) {
		this.fragment = fragment;
		this.window = window;
		this.isReply = isReply;
		this.reply = reply;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
		String id;
		if (isReply) {
			id = reply.getId();
		} else {
			// For a top-level comment, position indexes the fragment's first-level list. A reply
			// carries its own id, and position is kept for the response to find the parent.
			id = DynamicCommentFragment.getComment1stBeans(fragment).get(position).getId();
		}
		// Long.parseLong throws NumberFormatException for a null or non-numeric id, before any
		// request is sent.
		BTMarket.getInstance().likeComment(Long.parseLong(id), new CommentDeleteResponse(this));
	}
}
