/*
 * Delayed step of ConversationMessageLongClickListener for the regular conversation screen. It
 * opens the soft keyboard through the input bar if one exists, then always shows the message menu.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationFragmentExShowInputTask implements Runnable {
	public final ConversationMessageLongClickListener owner;

	public ConversationFragmentExShowInputTask(ConversationMessageLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (ConversationFragmentEx.getInputBar(owner.fragment) != null) {
			ConversationFragmentEx.getInputBar(owner.fragment).showSoftInput();
		}
		ConversationFragmentEx.getMessageMenu(owner.fragment).setVisibility(View.VISIBLE);
	}
}
