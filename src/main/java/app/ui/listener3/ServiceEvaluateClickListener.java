/*
 * Handles a click in the service evaluation dialog by hiding the soft keyboard, dismissing the
 * dialog, and then either reporting an evaluation to the fragment or leaving the conversation.
 * Which path runs depends only on customServiceFlag; solvedFlag is only passed along.
 */
package app.ui.listener3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class ServiceEvaluateClickListener implements View.OnClickListener {
	final ConversationAnonymousFragment conversationFragment;
	final AlertDialog dialog;
	final boolean solvedFlag;
	final boolean customServiceFlag;

	public ServiceEvaluateClickListener(ConversationAnonymousFragment fragment, AlertDialog
			dialog, boolean customServiceFlag, boolean solvedFlag) {
		this.conversationFragment = fragment;
		this.dialog = dialog;
		this.customServiceFlag = customServiceFlag;
		this.solvedFlag = solvedFlag;
	}

	@Override
	public void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		dialog.dismiss();
		if (customServiceFlag) {
			// The call passes false, an empty string, then solvedFlag before customServiceFlag,
			// the reverse of the constructor's order; this path neither pops the back stack nor
			// finishes the activity.
			conversationFragment.onCustomServiceEvaluation(false, "", solvedFlag, customServiceFlag);
		}
		else {
			FragmentManager stackManager = conversationFragment.getChildFragmentManager();
			if (stackManager.getBackStackEntryCount() > 0) {
				stackManager.popBackStack();
			}
			else {
				if (conversationFragment.getActivity() != null) {
					conversationFragment.getActivity().finish();
				}
			}
		}

	}
}
