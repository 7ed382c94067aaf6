/*
 * Handles the server reply to liking the discover card at position. On success it may post a match
 * runnable, then either swipes the card out or, at the last card, reloads the first page. Any
 * other reply shows the message as an error.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class DiscoverLikeCallback implements IResponse<Integer> {
    public final DiscoverFragment fragment;
    public final int position;
    public final UserInfo userInfo;

    public DiscoverLikeCallback(DiscoverFragment fragment, UserInfo userInfo, int position) {
        this.fragment = fragment;
        this.userInfo = userInfo;
        this.position = position;
    }

    @Override
    public void onResponse(String state, String message, Integer club) {
        // Returns once the fragment is detached, because getString below needs an attached
        // fragment.
        if (!fragment.isAdded()) return;
        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            if (userInfo.getBeen_like() == 1) {
                //成功配对自己喜欢的人
                DiscoverFragment.getRootView(fragment).postDelayed(new MatchSuccessRunnable(this), 500L);
            }

            // Example: position 2 of 5 cards gives 3 < 5, so the card swipes out; position 4 gives
            // 5, which is not below 5, so the last-card branch reloads.
            if (DiscoverFragment.getAdapter(fragment) == null) return;
            //还有下一张卡片时,滑出当前卡片
            if (position + 1 < DiscoverFragment.getAdapter(fragment).getItemCount()) {
                // A club of 0 adds a caution toast before the swipe; a null club would throw on
                // unboxing.
                if (club == 0) XToast.showCaution(fragment.getString(R.string.sc_like_last_one));
                fragment.onCardPositionChanged(position);
                if (DiscoverFragment.getSwipeCallback(fragment) != null) {
                    DiscoverFragment.getSwipeCallback(fragment).startSwipeOut(
                            300L,
                            new AccelerateDecelerateInterpolator(),
                            new DiscoverSwipeListener2(this)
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
