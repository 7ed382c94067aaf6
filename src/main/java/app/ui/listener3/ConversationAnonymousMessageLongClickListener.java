/*
 * Prepares the anonymous conversation screen for the long-press message menu by storing what the
 * menu returns for the pressed message. Only if that is non-null, it collapses the input bar
 * extension, clicks the menu button while the panel is visible, scrolls to the end and schedules
 * ConversationAnonymousShowInputTask.
 */
package app.ui.listener3;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

public class ConversationAnonymousMessageLongClickListener implements MessageItemLongClickAction.MessageItemLongClickListener {
	public final ConversationAnonymousFragment fragment;

	public ConversationAnonymousMessageLongClickListener(ConversationAnonymousFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMessageItemLongClick(Context context, UIMessage message) {
		ConversationAnonymousFragment.setLongClickInfo(fragment,
				ConversationAnonymousFragment.getMessageMenu(fragment).setMessageContent(message));

		if (ConversationAnonymousFragment.getLongClickInfo(fragment) != null) {
			if (ConversationAnonymousFragment.getInputBar(fragment) != null) {
				ConversationAnonymousFragment.getInputBar(fragment).collapseExtension();
			}
			if (ConversationAnonymousFragment.getPanelView(fragment).getVisibility() == View.VISIBLE) {
				ConversationAnonymousFragment.getMenuButton(fragment).performClick();
			}
			if (ConversationAnonymousFragment.getMessageList(fragment) != null) {
				// Calling setSelection with getCount() moves the list to its last position.
				ConversationAnonymousFragment.getMessageList(fragment).setSelection(ConversationAnonymousFragment.getMessageList(fragment).getCount());
			}
			// The task runs 200 ms later on the menu view's handler, after this method has
			// returned.
			ConversationAnonymousFragment.getMessageMenu(fragment).getHandler().postDelayed(new ConversationAnonymousShowInputTask(this), 200L);
		}
		// Returns true in every case, including when no long-click info was produced.
		return true;
	}
}
