/*
 * When the player starts rendering, hides the cover view inside the player view's parent so that
 * the video takes the cover's place.
 */
package app.ui.listener3;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.tlink.prinerix.R;

public class DynamicRenderStartListener implements IPlayer.OnRenderingStartListener {

    public final DynamicListFragment fragment;

    public DynamicRenderStartListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenderingStart() {
        ViewParent viewParent = DynamicListFragment.getPlayerView(fragment).getParent();
        // The rl_cover view is looked up only in a FrameLayout parent; with any other parent the
        // cover stays as it is.
        if (viewParent instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) viewParent;
            View cover = container.findViewById(R.id.rl_cover);
            cover.setVisibility(View.GONE);
        }
    }
}
