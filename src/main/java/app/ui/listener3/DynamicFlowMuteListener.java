/*
 * Records each mute toggle from the fragment's player view in the shared LogicDynamic instance, so
 * the muted state is kept there rather than in this fragment or its player.
 */
package app.ui.listener3;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicFlowMuteListener implements AliyunVodPlayerView.OnMuteListener {

    public final DynamicFlowListFragment fragment;

    public DynamicFlowMuteListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMuteChanged(boolean muted) {
        LogicDynamic.getInstance().setMuted(muted);

    }
}
