/*
 * Handles the first-page reply for the media list and replaces the fragment's list with the new
 * page. A full page advances the page counter and leaves more to load. A short or empty page ends
 * the refresh marked as having no more data. Afterward the loading view shows empty or content by
 * list size, and the adapter is reset with the list and user info.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.ui.fragment.MediaListFragment;

import java.util.List;

public class MediaLoadCallback implements IResponse<List<MediaData>> {
    public final MediaListFragment fragment;

    public MediaLoadCallback(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<MediaData> dataList) {
        // Drops replies that arrive after the fragment is destroyed.
        if (fragment.isDestroyed()) return;


        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (dataList != null && dataList.size() > 0) {
                MediaListFragment.getMediaList(fragment).clear();
                MediaListFragment.getMediaList(fragment).addAll(dataList);
                // Example with a page size of 20: 20 items mean more may exist, so the page
                // advances; 12 items mark the last page.
                if (dataList.size() == MediaListFragment.getPageSize(fragment)) {
                    MediaListFragment.nextPage(fragment);
                    fragment.mRefreshLayout.finishRefresh(500);
                } else {
                    fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {

                // An empty successful reply still clears the old items, so the empty state shows
                // below.
                MediaListFragment.getMediaList(fragment).clear();

                fragment.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            if (MediaListFragment.getMediaList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }

            //更新作品列表显示
            MediaListFragment.getAdapter(fragment).setData(MediaListFragment.getMediaList(fragment), MediaListFragment.getUserInfo(fragment));
            MediaListFragment.getAdapter(fragment).notifyDataSetChanged();

        } else {
            //获取作品列表API调用失败

            if (MediaListFragment.getMediaList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }

            // A failure leaves the list untouched and ends the refresh as unsuccessful, without
            // the no-more-data flag.
            fragment.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
