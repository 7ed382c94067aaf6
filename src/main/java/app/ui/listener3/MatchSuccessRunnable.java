/*
 * Dims the activity to half alpha and shows a centred match popup for the callback's user; the
 * dismiss listener restores full alpha.
 */
package app.ui.listener3;

import android.view.Gravity;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchSuccessRunnable implements Runnable {
	final DiscoverLikeCallback matchHolder;

	public MatchSuccessRunnable(DiscoverLikeCallback holder) {
		this.matchHolder = holder;
	}

	@Override
	public void run() {
		UtilSystem.setBackgroundAlpha(matchHolder.fragment.getActivity(), 0.5f);
		// The popup is built with the application context, while its anchor comes from the
		// fragment's activity window.
		SCMatchSuccessDialog matchDialog = new SCMatchSuccessDialog(BaseApplication.getInstance());
		matchDialog.setUserInfo(matchHolder.userInfo);
		matchDialog.showAtLocation(matchHolder.fragment.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		matchDialog.setOnDismissListener(new MatchDialogDismissListener(this));
	}
}
