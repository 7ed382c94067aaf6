/*
 * Handles the reply to loading the radar list's posts and replaces the fragment's posts with the
 * returned page. A full page advances the page counter. A short or empty page ends the refresh
 * with no more data. On success the loading view shows empty or content and the danmaku is
 * restarted; a failure keeps the old posts and ends the refresh as failed.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.fragment.RadarListFragment;

import java.util.List;

public class RadarLoadCallback implements IResponse<List<Post>> {
    public final RadarListFragment fragment;

    public RadarLoadCallback(RadarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String status, String message, List<Post> dataList) {
        // Drops replies that arrive after the fragment is destroyed.
        if (fragment.isDestroyed()) return;
        //获取提问列表
        if (TextUtils.equals(status, "OK") && TextUtils.equals(message, "Success")) {
            if (dataList != null && dataList.size() > 0) {
                //设置数据
                RadarListFragment.getPosts(fragment).clear();
                RadarListFragment.getPosts(fragment).addAll(dataList);
                // With a page size of 20, exactly 20 posts advance the page; 15 posts mean there
                // are no more.
                if (dataList.size() == RadarListFragment.getPageSize(fragment)) {
                    //触发刷新完成
                    RadarListFragment.getAndIncrementPage(fragment);
                    fragment.mRefreshLayout.finishRefresh(500);
                } else {
                    //触发刷新完成
                    fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                RadarListFragment.getPosts(fragment).clear();
                //触发刷新完成
                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }
            if (RadarListFragment.getPosts(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }

            // The danmaku is shown on every successful reply, including an empty one.
            fragment.showDanmaku();
        } else {
            //获取提问列表失败
            if (RadarListFragment.getPosts(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }

            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
