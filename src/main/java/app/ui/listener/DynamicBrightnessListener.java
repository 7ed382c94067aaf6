/*
 * Applies a brightness change reported by the video player. The value goes to the
 * DynamicDetailActivity window and then to the player view.
 */
package app.ui.listener;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;

/**
 * DynamicDetailActivity 亮度调节回调。
 */
public class DynamicBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
    public final DynamicDetailActivity activity;

    public DynamicBrightnessListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenBrightness(int birghtness) {
        DynamicDetailActivity.setWindowBrightnessStatic(this.activity, birghtness);
        // The player view may be null, so it is only updated when it exists.
        if (DynamicDetailActivity.getPlayerView(this.activity) != null) {
            DynamicDetailActivity.getPlayerView(this.activity).setScreenBrightness(birghtness);
        }
    }
}
