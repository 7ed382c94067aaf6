/*
 * Shows or hides the top bar as the app bar scrolls, comparing the scrolled distance with the
 * header panel's height and storing the last distance on the activity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class DynamicMineOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final DynamicMineActivity activity;

    public DynamicMineOffsetListener(DynamicMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int calculateHeight = activity.mHeaderPanel.getHeight();
        // The stored distance says which side of the height the view was on, so only a crossing
        // changes visibility; e.g. height 300, stored 320, offset -250 gives 250 and hides the
        // bar.
        if (DynamicMineActivity.getCurrentPage(activity) >= calculateHeight) {
            DynamicMineActivity.setCurrentPage(activity, Math.abs(verticalOffset));
            if (DynamicMineActivity.getCurrentPage(activity) < calculateHeight) {
                activity.mTopRl.setVisibility(View.GONE);
                activity.mTabBar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
            }
        } else {
            DynamicMineActivity.setCurrentPage(activity, Math.abs(verticalOffset));
            // The opposite crossing, e.g. stored 100 and offset -310, shows the bar.
            if (DynamicMineActivity.getCurrentPage(activity) >= calculateHeight) {
                // 显示标题头
                activity.mTopRl.setVisibility(View.VISIBLE);
                activity.mTabBar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
            }
        }
    }

}
