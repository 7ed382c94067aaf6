/*
 * Scrolls the conversation list to its end when run, passing the adapter item count as the
 * selection; it does nothing once the fragment is detached from its activity or has no list view.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationScrollRunnable implements Runnable {
	final ConversationFragmentEx conversationFragment;

	public ConversationScrollRunnable(ConversationFragmentEx fragment) {
		this.conversationFragment = fragment;
	}

	@Override
	public void run() {
		if (conversationFragment.getActivity() != null) {
			if (ConversationFragmentEx.getListView(conversationFragment) != null) {
				ConversationFragmentEx.getListView(conversationFragment).setSelection(ConversationFragmentEx.getListView(conversationFragment).getCount());
			}
		}
	}
}
