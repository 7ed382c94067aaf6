/*
 * Appends a further page of recommended videos to the fragment's player view. A destroyed fragment
 * ignores the reply, and a failed reply or a null list marks the load as failed.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.fragment.RecommendFragment;

import java.util.List;

public class RecommendVideoListResponse implements IResponse<List<VideoBean>> {
	final RecommendFragment recommendFragment;

	public RecommendVideoListResponse(RecommendFragment fragment) {
		this.recommendFragment = fragment;
	}

	@Override
	public void onResponse(String errno, String message, List<VideoBean> data) {
		if (recommendFragment.isDestroyed()) {
			return;
		}
		if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
			// An empty but non-null list is still passed to addMoreVideoList.
			if (data != null) {
				recommendFragment.mVideoPlayView.addMoreVideoList(data);
			}
			else {
				recommendFragment.mVideoPlayView.loadFailure();
			}
		}
		else {
			recommendFragment.mVideoPlayView.loadFailure();
		}

	}
}
