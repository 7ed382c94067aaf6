/*
 * When the player reports playback completed, shows the replay control on DynamicDetailActivity's
 * player view.
 */
package app.ui.listener;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;

public class DynamicCompletionListener implements IPlayer.OnCompletionListener {
    public final DynamicDetailActivity activity;

    public DynamicCompletionListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion() {
        // The player view may be null at completion, so the check skips showReplay then instead of
        // throwing.
        if(DynamicDetailActivity.getPlayerView(activity) != null)
            DynamicDetailActivity.getPlayerView(activity).showReplay();
    }
}
