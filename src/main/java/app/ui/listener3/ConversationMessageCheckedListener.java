/*
 * Forwards the message adapter's checked-state change to the regular conversation's input bar,
 * turning its more-action control on or off. Nothing happens when the fragment has no input bar.
 */
package app.ui.listener3;

import com.dortavio.prinerix.component.RongMessageListAdapter;
import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationMessageCheckedListener implements RongMessageListAdapter.OnMessageCheckedChanged {
	public final ConversationFragmentEx fragment;

	public ConversationMessageCheckedListener(ConversationFragmentEx fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedEnable(boolean isEnable) {
		if (ConversationFragmentEx.getInputBar(fragment) != null) {
			ConversationFragmentEx.getInputBar(fragment).setMoreActionEnable(isEnable);
		}
	}
}
