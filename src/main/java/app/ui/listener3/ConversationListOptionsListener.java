/*
 * Applies the long-press option chosen for one conversation row. Option 0 flips its pinned state
 * through RongIM.setConversationToTop, reporting to TopStateCallback, and option 1 removes the
 * conversation with no callback. Any other index does nothing.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;

public class ConversationListOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
	public final ConversationListFragmentEx fragment;
	public final UIConversation conversation;

	public ConversationListOptionsListener(ConversationListFragmentEx fragment, UIConversation conversation) {
		this.fragment = fragment;
		this.conversation = conversation;
	}

	@Override
	public void onOptionsItemClicked(int which) {
		if (which == 0) {
			// The new top state is the negation of the current one, so the same option pins or
			// unpins.
			RongIM.getInstance().setConversationToTop(conversation.getConversationType(),
					conversation.getConversationTargetId(), !conversation.isTop(),
					new TopStateCallback(this));
		} else if (which == 1) {
			RongIM.getInstance().removeConversation(conversation.getConversationType(),
					conversation.getConversationTargetId(),
					null);
		}
	}
}
