/*
 * When the evaluation dialog of a ConversationAnonymousFragment is cancelled, clears the
 * fragment's stored reference to it through static accessors, so later checks on the fragment find
 * no dialog.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class AnonymousEvaluateCancelListener implements DialogInterface.OnCancelListener {
	final ConversationAnonymousFragment conversationFragment;

	public AnonymousEvaluateCancelListener(ConversationAnonymousFragment fragment) {
		this.conversationFragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (ConversationAnonymousFragment.getEvaluateDialog(conversationFragment) != null) {
			ConversationAnonymousFragment.setEvaluateDialog(conversationFragment, null);
		}
	}
}
