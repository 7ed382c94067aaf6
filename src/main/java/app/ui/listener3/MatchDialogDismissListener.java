/*
 * Undoes the 0.5 background dimming set by MatchSuccessRunnable once the match popup closes,
 * reaching the activity through that runnable's callback fragment.
 */
package app.ui.listener3;

import android.widget.PopupWindow;

import com.dortavio.prinerix.utils.UtilSystem;

public class MatchDialogDismissListener implements PopupWindow.OnDismissListener {
	final MatchSuccessRunnable matchRunnable;

	public MatchDialogDismissListener(MatchSuccessRunnable runnable) {
		this.matchRunnable = runnable;
	}

	@Override
	public void onDismiss() {
		UtilSystem.setBackgroundAlpha(matchRunnable.matchHolder.fragment.getActivity(), 1f);
	}
}
