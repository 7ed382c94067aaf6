/*
 * Forwards the message adapter's checked-state change to the anonymous conversation's input bar,
 * enabling or disabling its more-action control.
 */
package app.ui.listener3;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class ConversationAnonymousMessageCheckedListener implements RongAnonymousMessageListAdapter.OnMessageCheckedChanged {
	public final ConversationAnonymousFragment fragment;

	public ConversationAnonymousMessageCheckedListener(ConversationAnonymousFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedEnable(boolean isEnable) {
		// When the fragment has no input bar, the change is dropped.
		if (ConversationAnonymousFragment.getInputBar(fragment) != null) {
			ConversationAnonymousFragment.getInputBar(fragment).setMoreActionEnable(isEnable);
		}
	}
}
