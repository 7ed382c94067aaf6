/*
 * Re-places the anchored row whenever the list view's height differs from the height the fragment
 * recorded, then records the new height; a null list view skips the pass.
 */
package app.ui.listener3;

import android.view.ViewTreeObserver;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ConversationFragmentEx conversationFragment;

	public ConversationLayoutListener(ConversationFragmentEx fragment) {
		this.conversationFragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		if (ConversationFragmentEx.getListView(conversationFragment) != null) {
			int newHeight = ConversationFragmentEx.getListView(conversationFragment).getHeight();
			if (ConversationFragmentEx.getListHeight(conversationFragment) != newHeight) {

				// Keep the anchored item in place when the list height changes
				if (ConversationFragmentEx.getAnchorPosition(conversationFragment) != -1) {
					// Keeps the row's distance from the bottom edge: offset 100 in a 500 px list
					// becomes 800 - 500 + 100 = 400 in an 800 px list.
					ConversationFragmentEx.getListView(conversationFragment)
							.setSelectionFromTop(ConversationFragmentEx.getAnchorPosition(conversationFragment), newHeight
									- ConversationFragmentEx.getAnchorListHeight(conversationFragment) + ConversationFragmentEx.getAnchorOffset(conversationFragment));
				}
				ConversationFragmentEx.setListHeight(conversationFragment, newHeight);

			}
		}
	}
}
