/*
 * Hands a successful video list reply to the player view's refreshVideoList with 0 as the second
 * argument, where the load-more reply calls addMoreVideoList instead. Failures and a null list
 * call loadFailure, and a destroyed fragment ignores the reply.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.fragment.RecommendFragment;

import java.util.List;

public class RecommendVideoResponse implements IResponse<List<VideoBean>> {
	final RecommendFragment recommendFragment;

	public RecommendVideoResponse(RecommendFragment fragment) {
		this.recommendFragment = fragment;
	}

	@Override
	public void onResponse(String errno, String message, List<VideoBean> data) {
		if (recommendFragment.isDestroyed()){
			return;
		}
		if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
			if(data != null) {
				recommendFragment.mVideoPlayView.refreshVideoList(data, 0);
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
