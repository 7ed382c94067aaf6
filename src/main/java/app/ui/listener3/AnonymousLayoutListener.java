/*
 * Reacts to global layout passes by comparing the list view's current height with the height the
 * fragment last recorded. On a change it re-places the anchored row and stores the new height, so
 * the next pass compares against it.
 */
package app.ui.listener3;

import android.view.ViewTreeObserver;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class AnonymousLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ConversationAnonymousFragment conversationFragment;

	public AnonymousLayoutListener(ConversationAnonymousFragment fragment) {
		this.conversationFragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		if (ConversationAnonymousFragment.getListView(conversationFragment) != null) {
			int newHeight = ConversationAnonymousFragment.getListView(conversationFragment).getHeight();
			if (ConversationAnonymousFragment.getListHeight(conversationFragment) != newHeight) {

				// Keep the anchored item in place when the list height changes
				if (ConversationAnonymousFragment.getAnchorPosition(conversationFragment) != -1) {
					// The row keeps its distance from the list's bottom edge: an offset of 100
					// recorded in a 500 px list becomes 800 - 500 + 100 = 400 once the list is 800
					// px tall.
					ConversationAnonymousFragment.getListView(conversationFragment)
							.setSelectionFromTop(ConversationAnonymousFragment.getAnchorPosition(conversationFragment), newHeight
									- ConversationAnonymousFragment.getAnchorListHeight(conversationFragment) + ConversationAnonymousFragment.getAnchorOffset(conversationFragment));
				}
				ConversationAnonymousFragment.setListHeight(conversationFragment, newHeight);

			}
		}
	}
}
