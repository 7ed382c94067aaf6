/*
 * Handles the delete option for a gathered conversation row. It asks RongIM for the conversations
 * of that type, handing them to ConversationListDeleteCallback, and drops the gathered row from
 * the adapter straight away. The chosen option index is not consulted.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;

public class ConversationListDeleteOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
	public final ConversationListFragmentEx fragment;
	public final UIConversation conversation;

	public ConversationListDeleteOptionsListener(ConversationListFragmentEx fragment, UIConversation conversation) {
		this.fragment = fragment;
		this.conversation = conversation;
	}

	@Override
	public void onOptionsItemClicked(int which) {
		RongIM.getInstance().getConversationList(new ConversationListDeleteCallback(this), conversation.getConversationType());
		// The row is removed locally without waiting for the callback.
		int position = ConversationListFragmentEx.getAdapter(fragment).findGatheredItem(conversation.getConversationType());
		ConversationListFragmentEx.getAdapter(fragment).remove(position);
		ConversationListFragmentEx.getAdapter(fragment).notifyDataSetChanged();
	}
}
