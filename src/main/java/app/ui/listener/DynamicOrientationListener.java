/*
 * Records the player's new screen mode on DynamicDetailActivity each time the orientation changes.
 * Only the mode is stored; the from flag is ignored.
 */
package app.ui.listener;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;

public class DynamicOrientationListener implements AliyunVodPlayerView.OnOrientationChangeListener {

    public final DynamicDetailActivity activity;

    public DynamicOrientationListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void orientationChange(boolean from, AliyunScreenMode aliyunScreenMode) {
        DynamicDetailActivity.setScreenModeStatic(this.activity, aliyunScreenMode);
    }
}
