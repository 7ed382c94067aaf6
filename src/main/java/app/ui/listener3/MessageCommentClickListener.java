/*
 * On click, puts the comment fragment's loading view into its loading state before asking the
 * fragment to refresh its messages, so the loading state shows first.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;

public class MessageCommentClickListener implements View.OnClickListener {
	final MessageCommentFragment commentFragment;

	public MessageCommentClickListener(MessageCommentFragment fragment) {
		this.commentFragment = fragment;
	}

	@Override
	public void onClick(View view) {
		commentFragment.loadingView.showLoading();
		commentFragment.refreshMessages();
	}
}
