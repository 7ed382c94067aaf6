/*
 * Hides the video cover once the player starts drawing frames on DynamicDetailActivity. It looks
 * up rl_cover inside the player view's parent, and only when that parent is a FrameLayout;
 * otherwise the cover stays visible.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.tlink.prinerix.R;

public class DynamicRenderingStartListener implements IPlayer.OnRenderingStartListener {

    public final DynamicDetailActivity activity;

    public DynamicRenderingStartListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderingStart() {
        ViewParent parent = DynamicDetailActivity.getPlayerView(this.activity).getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).findViewById(R.id.rl_cover).setVisibility(View.GONE);
        }
    }
}
