/*
 * When the Aliyun player reaches the end of a video, the fragment's current player view switches
 * to its replay control.
 */
package app.ui.listener3;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

public class DynamicCompletionListener implements IPlayer.OnCompletionListener {

    public final DynamicFlowListFragment fragment;

    public DynamicCompletionListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion() {
        // The player view can be null, and then completion does nothing.
        if (DynamicFlowListFragment.getPlayerView(fragment) != null) {
            DynamicFlowListFragment.getPlayerView(fragment).showReplay();
        }
    }
}
