/*
 * Handles the server reply to skipping the discover card at position. On success it swipes the
 * card out over 300 ms, and the swipe listener then removes the card from the list. At the last
 * card it shows a notice and reloads instead, and any other reply shows the message as an error.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class DiscoverNextCallback implements IResponse<String> {
    public final DiscoverFragment fragment;
    public final int position;

    public DiscoverNextCallback(DiscoverFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(String status, String message, String data) {
        if (TextUtils.equals(status, "OK") && TextUtils.equals(message, "Success")) {
            // The attached, view and adapter checks apply only on success, so the error branch
            // runs whether or not the fragment is still attached.
            if (!fragment.isAdded() || fragment.getView() == null
                    || DiscoverFragment.getAdapter(fragment) == null) return;
            //还有下一张卡片时,滑出当前卡片
            if (position + 1 < DiscoverFragment.getAdapter(fragment).getItemCount()) {
                // The fragment is told about the position before the swipe animation starts.
                fragment.onCardPositionChanged(position);
                if (DiscoverFragment.getSwipeCallback(fragment) != null) {
                    DiscoverFragment.getSwipeCallback(fragment).startSwipeOut(
                            300L,
                            new AccelerateDecelerateInterpolator(),
                            new DiscoverSwipeRemoveListener(this)
                    );
                }
            } else {
                //已经是最后一个了
                XToast.showCaution(fragment.getString(R.string.sc_already_last_one));
                fragment.reloadFirstPage();
            }
        } else {
            XToast.showError(message);
        }
    }
}
