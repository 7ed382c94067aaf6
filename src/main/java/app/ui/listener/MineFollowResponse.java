/*
 * Consumes one page of the followed-users list: it appends the page to the activity's list,
 * advances paging, and updates the loading view and adapter.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.MineFollowActivity;

import java.util.List;

public class MineFollowResponse implements IResponse<List<UserInfo>> {
  public final MineFollowActivity activity;
  public MineFollowResponse(MineFollowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String result, String msg, List<UserInfo> data) {
    // A destroyed activity is left alone, so no view is touched after teardown.
    if (activity.isActivityDestroyed()) return;
    if (TextUtils.equals("OK", result) && TextUtils.equals("Success", msg)) {
      if (data != null && data.size() > 0) {
        // Every returned user is marked as followed before being appended.
        for(UserInfo userInfo : data) {
          userInfo.setIsfollow(true);
        }
        MineFollowActivity.getUserList(activity).addAll(data);
        // A full page means more may exist. With a page size of 20, 20 items advance the page
        // index, while 7 items finish load-more with no more data.
        if (data.size() == MineFollowActivity.getPageSize(activity)) {
          MineFollowActivity.nextPageIndex(activity);
          activity.mRefreshLayout.finishLoadMore(500);
        } else {
          activity.mRefreshLayout.finishLoadMore(500, true, true);
        }
      } else {
        activity.mRefreshLayout.finishLoadMore(500, true, true);
      }
      // Whether the empty or the content view shows depends on the whole accumulated list, not on
      // this page.
      if (MineFollowActivity.getUserList(activity).size() == 0) {
        activity.loadingView.showEmpty();
      } else {
        activity.loadingView.showContent();
      }
      MineFollowActivity.getFollowAdapter(activity).setData(MineFollowActivity.getUserList(activity));
      MineFollowActivity.getFollowAdapter(activity).notifyDataSetChanged();
    }
    else {
      if (MineFollowActivity.getUserList(activity).size() == 0) {
        activity.loadingView.showEmpty();
      } else {
        activity.loadingView.showContent();
      }
      // On failure the list is kept and load-more ends as unsuccessful without the no-more-data
      // flag, so paging can be tried again.
      activity.mRefreshLayout.finishLoadMore(500, false, false);
    }
  }
}
