/*
 * Connects the video list's paging events to the recommend fragment: load-more and refresh start
 * feed loads, and each selection updates the page index.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.fragment.RecommendFragment;

public class RecommendPageListener implements AlivcVideoListView.OnRefreshDataListener {
	final RecommendFragment recommendFragment;

	public RecommendPageListener(RecommendFragment fragment) {
		this.recommendFragment = fragment;
	}

	@Override
	public void onLoadMore() {
		RecommendFragment.reloadFeedPage(recommendFragment);
	}

	@Override
	public void onRefresh() {
		recommendFragment.loadFeed();
	}

	@Override
	public void onPageSelected(int position, boolean next) {
		// Moving forward (page 2 to 3) or a true next flag saves the current video's uid as last
		// viewed; going from 3 back to 2 without next saves nothing, and neither does an empty
		// uid.
		if (position > RecommendFragment.getPageIndex(recommendFragment) || next) {
			String uid = recommendFragment.mVideoPlayView.getCurrentUid();
			if (!TextUtils.isEmpty(uid)) {
				recommendFragment.saveLastViewId(uid);
			}
		}
		RecommendFragment.setPageIndex(recommendFragment, position);
		Log.d(
				RecommendFragment.TAG, "onPageSelected mCurrentPosition= "
						+ RecommendFragment.getPageIndex(recommendFragment) + " LastView=" + RecommendFragment.getLastViewId(recommendFragment));
	}
}
