/*
 * Long-press handler for the regular conversation screen, mirroring the anonymous one. It stores
 * what the message menu returns for the pressed message. Only when that is non-null, it collapses
 * the input bar extension, clicks the menu button if the panel is visible, scrolls to the end and
 * posts ConversationFragmentExShowInputTask 200 ms later on the menu's handler.
 */
package app.ui.listener3;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

public class ConversationMessageLongClickListener implements MessageItemLongClickAction.MessageItemLongClickListener {
	public final ConversationFragmentEx fragment;

	public ConversationMessageLongClickListener(ConversationFragmentEx fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMessageItemLongClick(Context context, UIMessage message) {
		ConversationFragmentEx.setLongClickInfo(fragment,
				ConversationFragmentEx.getMessageMenu(fragment).setMessageContent(message));

		if (ConversationFragmentEx.getLongClickInfo(fragment) != null) {
			if (ConversationFragmentEx.getInputBar(fragment) != null) {
				ConversationFragmentEx.getInputBar(fragment).collapseExtension();
			}
			if (ConversationFragmentEx.getPanelView(fragment).getVisibility() == View.VISIBLE) {
				ConversationFragmentEx.getMenuButton(fragment).performClick();
			}
			if (ConversationFragmentEx.getMessageList(fragment) != null) {
				ConversationFragmentEx.getMessageList(fragment).setSelection(ConversationFragmentEx.getMessageList(fragment).getCount());
			}
			ConversationFragmentEx.getMessageMenu(fragment).getHandler().postDelayed(new ConversationFragmentExShowInputTask(this), 200L);
		}
		// The long click is reported as handled even when the menu produced nothing.
		return true;
	}
}
