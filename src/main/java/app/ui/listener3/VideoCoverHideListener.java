/*
 * When the video player starts rendering, hides the cover overlay inside the player view's parent
 * so the video shows through.
 */
package app.ui.listener3;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.tlink.prinerix.R;

public class VideoCoverHideListener implements IPlayer.OnRenderingStartListener {
    public final DynamicFlowListFragment fragment;

    public VideoCoverHideListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenderingStart() {
        ViewParent parent = DynamicFlowListFragment.getPlayerView(fragment).getParent();
        // Only a FrameLayout parent is searched for rl_cover; any other parent, or null when the
        // view is detached, leaves the cover as it is.
        if (parent instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) parent;
            container.findViewById(R.id.rl_cover).setVisibility(View.GONE);
        }

    }
}
