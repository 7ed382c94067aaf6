/*
 * Relays the message adapter's notice that the selected message count went over its limit to the
 * fragment's messageSelectedCountDidExceed, adding no logic of its own.
 */
package app.ui.listener3;

import com.dortavio.prinerix.component.RongMessageListAdapter;
import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationMessageSelectLimitListener implements RongMessageListAdapter.OnSelectedCountDidExceed {
	public final ConversationFragmentEx fragment;

	public ConversationMessageSelectLimitListener(ConversationFragmentEx fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelectedCountDidExceed() {
		fragment.messageSelectedCountDidExceed();
	}
}
