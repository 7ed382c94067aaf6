/*
 * When the player reports that playback has completed, shows the replay control on the fragment's
 * player view.
 */
package app.ui.listener3;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

public class DynamicCompletionListener2 implements IPlayer.OnCompletionListener {

    public final DynamicListFragment fragment;

    public DynamicCompletionListener2(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion() {
        // Nothing happens if the fragment has no player view at that moment.
        if (DynamicListFragment.getPlayerView(fragment) != null) {
            DynamicListFragment.getPlayerView(fragment).showReplay();
        }
    }
}
