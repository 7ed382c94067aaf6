/*
 * Restores full window opacity when the match dialog closes, undoing the 0.5 alpha set by
 * MatchSuccessRunnable. It reaches the adapter through that runnable and its like callback, and
 * the adapter's context must be an Activity.
 */
package app.ui.listener2;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.adapter.UserDiscoverAdapter;
import com.dortavio.prinerix.utils.UtilSystem;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MatchSuccessRunnable listener;

    public PopupDismissListener(MatchSuccessRunnable listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha((Activity) UserDiscoverAdapter.getContext(listener.listener.listener.adapter), 1f);
    }
}
