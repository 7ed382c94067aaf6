/*
 * Keeps a resume position for each video, keyed by the fragment's playingUrl: on state 3 the saved
 * position is looked up and sought to, on 4 the current position is saved, and on 6 the saved
 * position is reset to zero.
 */
package app.ui.listener3;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dortavio.prinerix.trans.data.VideoPlayInfo;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicPlayerStateListener implements AliyunVodPlayerView.OnPlayerStateListener {
	final DynamicFlowListFragment dynamicFragment;

	public DynamicPlayerStateListener(DynamicFlowListFragment fragment) {
		this.dynamicFragment = fragment;
	}

	@Override
	public void onPlayerStateChanged(int newState) {
		// Both the restore and the save call the player view, so no state is handled while there
		// is none.
		if (DynamicFlowListFragment.getPlayerView(dynamicFragment) == null) return;

		if (newState == 3) {
			// Restore the saved playback position
			VideoPlayInfo playInfo = LogicDynamic.getInstance().getPlayInfo(dynamicFragment.playingUrl);
			// A URL with no saved entry starts from wherever the player begins.
			if (playInfo != null) {
				DynamicFlowListFragment.getPlayerView(dynamicFragment).seekTo((int) playInfo.getCurrent_position());
			}
		}
		else if (newState == 4) {
			// Save the current playback position
			LogicDynamic.getInstance().savePlayPosition(
					dynamicFragment.playingUrl, DynamicFlowListFragment.getPlayerView(dynamicFragment).getCurrentPosition(), false);
		}
		else if (newState == 6) {
			// Playback finished: reset the saved position
			LogicDynamic.getInstance().savePlayPosition(dynamicFragment.playingUrl, 0L, true);
		}
	}
}
