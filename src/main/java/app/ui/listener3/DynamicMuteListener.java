/*
 * Copies each mute change from the video player view into the LogicDynamic singleton, so the muted
 * state is held in that shared instance rather than on the fragment.
 */
package app.ui.listener3;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicMuteListener implements AliyunVodPlayerView.OnMuteListener {

    public final DynamicListFragment fragment;

    public DynamicMuteListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMuteChanged(boolean muted) {
        LogicDynamic.getInstance().setMuted(muted);

    }
}
