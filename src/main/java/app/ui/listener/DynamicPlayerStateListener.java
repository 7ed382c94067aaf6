/*
 * Saves and restores the playback position of currentVideoUrl through LogicDynamic, driven by
 * player state changes of DynamicDetailActivity's player view.
 */
package app.ui.listener;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dortavio.prinerix.trans.data.VideoPlayInfo;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicPlayerStateListener implements AliyunVodPlayerView.OnPlayerStateListener {
    public final DynamicDetailActivity activity;

    public DynamicPlayerStateListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // With no player view there is nothing to seek or read, so all states are ignored.
        if(DynamicDetailActivity.getPlayerView(activity) == null)
            return;

        // State 3 seeks only the first time: the flag is set before seeking and this class never
        // clears it.
        if(playerState == 3 && !DynamicDetailActivity.isPlaybackStopped(activity)) {
            DynamicDetailActivity.setPlaybackStopped(activity, true);

            // resume from the last saved position
            VideoPlayInfo videoPlayInfo =  LogicDynamic.getInstance().getPlayInfo(activity.currentVideoUrl);
            if(videoPlayInfo != null)
                DynamicDetailActivity.getPlayerView(activity).seekAfterStart((int) videoPlayInfo.getCurrent_position());
        }
        else if(playerState == 4) {
            // State 4 stores the live position with flag false; state 6 below resets the saved
            // position to 0 with flag true.
            LogicDynamic.getInstance().savePlayPosition(activity.currentVideoUrl, DynamicDetailActivity.getPlayerView(activity).getCurrentPosition(), false);
        }
        else if(playerState == 6) {
            LogicDynamic.getInstance().savePlayPosition(activity.currentVideoUrl, 0L, true);
        }
    }
}
