/*
 * Retry tap on the dating list's loading view: it shows the loading state first, then asks the
 * fragment to refreshMessages.
 */
package app.client.ui.fragment.callback;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MessageDatingFragment;

public class MessageRetryClickListener implements View.OnClickListener {
	final MessageDatingFragment datingFragment;

	public MessageRetryClickListener(MessageDatingFragment fragment) {
		this.datingFragment = fragment;
	}

	@Override
	public void onClick(View view) {
		datingFragment.loadingView.showLoading();
		datingFragment.refreshMessages();
	}
}
