/*
 * Keeps DynamicDetailActivity's paused flag in step with play-button clicks, using the passed
 * player state.
 */
package app.ui.listener;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;

public class DynamicPlayButtonListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
    public final DynamicDetailActivity activity;

    public DynamicPlayButtonListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayBtnClick(int playerState) {
        // State 3 marks paused; states 4 and 2 mark not paused; any other state leaves the flag as
        // it was.
        if(playerState == 3)
            DynamicDetailActivity.setPlaybackPaused(activity, true);
        else if(playerState == 4 || playerState == 2)
            DynamicDetailActivity.setPlaybackPaused(activity, false);
    }
}
