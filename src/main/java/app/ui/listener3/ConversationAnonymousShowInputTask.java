/*
 * Runs after the long-click delay: it shows the soft keyboard through the anonymous conversation's
 * input bar when one exists, then makes the message menu visible. It reaches the fragment through
 * the long-click listener that scheduled it.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class ConversationAnonymousShowInputTask implements Runnable {
	public final ConversationAnonymousMessageLongClickListener owner;

	public ConversationAnonymousShowInputTask(ConversationAnonymousMessageLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (ConversationAnonymousFragment.getInputBar(owner.fragment) != null) {
			ConversationAnonymousFragment.getInputBar(owner.fragment).showSoftInput();
		}
		ConversationAnonymousFragment.getMessageMenu(owner.fragment).setVisibility(View.VISIBLE);
	}
}
