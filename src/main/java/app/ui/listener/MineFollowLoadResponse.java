/*
 * Handles a refresh of the followed-users list. A successful reply replaces the activity's user
 * list, marks every returned user as followed, and advances the page index when a full page
 * arrives. It then updates the refresh header, loading view and adapter. Replies after the
 * activity is destroyed are ignored, and a failure keeps the current list.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.MineFollowActivity;

import java.util.List;

public class MineFollowLoadResponse implements IResponse<List<UserInfo>> {

    public final MineFollowActivity mineFollowActivity;

    public MineFollowLoadResponse(MineFollowActivity mineFollowActivity) {
        this.mineFollowActivity = mineFollowActivity;
    }

    @Override
    public void onResponse(String code, String error, List<UserInfo> list) {
        if (mineFollowActivity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            if (list != null && list.size() > 0) {
                // Each returned user is flagged as followed before being shown, whatever the
                // server sent for that flag.
                for (UserInfo userInfo : list) {
                    userInfo.setIsfollow(true);
                }
                // Clearing before addAll makes this a replace, not an append as in the black-list
                // load-more handler.
                MineFollowActivity.getUserList(mineFollowActivity).clear();
                MineFollowActivity.getUserList(mineFollowActivity).addAll(list);

                // Example: with a page size of 20, 20 users returned advance the page index and
                // end the refresh normally, while 12 users end it with no more data.
                if (list.size() == MineFollowActivity.getPageSize(mineFollowActivity)) {
                    MineFollowActivity.nextPageIndex(mineFollowActivity);
                    mineFollowActivity.mRefreshLayout.finishRefresh(500);
                } else {
                    mineFollowActivity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                // A null or empty success result also empties the list, so the screen then shows
                // the empty view.
                MineFollowActivity.getUserList(mineFollowActivity).clear();
                mineFollowActivity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            if (MineFollowActivity.getUserList(mineFollowActivity).size() == 0) {
                mineFollowActivity.loadingView.showEmpty();
            } else {
                mineFollowActivity.loadingView.showContent();
            }

            MineFollowActivity.getFollowAdapter(mineFollowActivity).setData(MineFollowActivity.getUserList(mineFollowActivity));
            MineFollowActivity.getFollowAdapter(mineFollowActivity).notifyDataSetChanged();
        } else {
            if (MineFollowActivity.getUserList(mineFollowActivity).size() == 0) {
                mineFollowActivity.loadingView.showEmpty();
            } else {
                mineFollowActivity.loadingView.showContent();
            }
            // The failure path ends the refresh as unsuccessful with no-more-data false, and
            // leaves the list and page index unchanged.
            mineFollowActivity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
