/*
 * Besides paging, tracks the selected position: moving forward stores the current video's user id
 * as the last view, then the new position becomes the page.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.fragment.LocalFragment;

/**
 * City feed paging callbacks. Load-more loads the next page and refresh fetches the videos again.
 */
public class LocalPageChangeListener implements AlivcVideoListView.OnRefreshDataListener {
	final LocalFragment localFragment;

	public LocalPageChangeListener(LocalFragment fragment) {
		this.localFragment = fragment;
	}

	@Override
	public void onLoadMore() {
		LocalFragment.accessLoadVideos(localFragment);
	}

	@Override
	public void onRefresh() {
		localFragment.fetchVideos();
	}

	@Override
	public void onPageSelected(int position, boolean next) {
		// Forward means a position above the stored page, or next set; for example, stored 2 and
		// new 3 saves, while stored 3 and new 2 without next saves nothing.
		if (position > LocalFragment.getPage(localFragment) || next) {
			String uid = localFragment.mVideoPlayView.getCurrentUid();
			// An empty uid is skipped, so no blank last view is stored.
			if (!TextUtils.isEmpty(uid)) {
				localFragment.saveLastView(uid);
			}
		}
		// Stored only after the comparison, which needs the old page.
		LocalFragment.setPage(localFragment, position);
		Log.d(
				LocalFragment.getFragmentTag(), "onPageSelected mCurrentPosition= "
						+ LocalFragment.getPage(localFragment) + " LastView=" + LocalFragment.getLastView(localFragment));
	}
}
