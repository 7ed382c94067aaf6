/*
 * Closes the service dialog and then leaves the conversation: a pending child back-stack entry is
 * popped, otherwise the hosting activity is finished if the fragment is still attached.
 */
package app.ui.listener3;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class ServiceDialogCloseListener implements View.OnClickListener {
	final ConversationAnonymousFragment conversationFragment;
	final AlertDialog dialog;

	public ServiceDialogCloseListener(ConversationAnonymousFragment fragment, AlertDialog
			dialog) {
		this.conversationFragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		FragmentManager stackManager = conversationFragment.getChildFragmentManager();
		// Popping first keeps the activity alive while child fragments remain stacked.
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
