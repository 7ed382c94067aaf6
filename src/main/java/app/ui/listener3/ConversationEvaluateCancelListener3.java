/*
 * Clears the ConversationFragmentEx's stored evaluation dialog reference when that dialog is
 * cancelled; the null check makes the setter run only while a reference is still held.
 */
package app.ui.listener3;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class ConversationEvaluateCancelListener3 implements DialogInterface.OnCancelListener {
	final ConversationFragmentEx conversationFragment;

	public ConversationEvaluateCancelListener3(ConversationFragmentEx fragment) {
		this.conversationFragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (ConversationFragmentEx.getEvaluateDialog(conversationFragment) != null) {
			ConversationFragmentEx.setEvaluateDialog(conversationFragment, null);
		}
	}
}
