/*
 * Handles a load-more reply for the media list and appends the new page to the fragment's list. A
 * full page advances the page counter. A short or empty page ends loading with no more data to
 * fetch. On success the loading view and adapter are refreshed from the whole list; a failure
 * leaves the list unchanged and ends loading as failed.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.ui.fragment.MediaListFragment;

import java.util.List;

public class MediaMoreLoadCallback implements IResponse<List<MediaData>> {
    public final MediaListFragment fragment;

    public MediaMoreLoadCallback(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<MediaData> dataList) {
        // Ignores replies that arrive after the fragment is destroyed.
        if (fragment.isDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (dataList != null && dataList.size() > 0) {
                MediaListFragment.getMediaList(fragment).addAll(dataList);
                // With a page size of 20, 20 new items mean another page may exist; 7 mean this
                // was the last one.
                if (dataList.size() == MediaListFragment.getPageSize(fragment)) {
                    MediaListFragment.nextPage(fragment);
                    //触发加载更多完成
                    fragment.mRefreshLayout.finishLoadMore(500);
                } else {
                    //全部加载完毕
                    fragment.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                //更改已到末尾状态
                fragment.mRefreshLayout.finishLoadMore(500, true, true);
            }

            // This checks the whole list, not just this page, so earlier items stay shown when the
            // new page is empty.
            if (MediaListFragment.getMediaList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }

            MediaListFragment.getAdapter(fragment).setData(MediaListFragment.getMediaList(fragment), MediaListFragment.getUserInfo(fragment));
            MediaListFragment.getAdapter(fragment).notifyDataSetChanged();
        } else {
            //获取作品列表失败
            if (MediaListFragment.getMediaList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }

            fragment.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
