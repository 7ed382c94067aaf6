/*
 * Switches the user page's header between its expanded and collapsed looks as the app bar scrolls.
 * The activity's current-page value holds the last absolute offset, and the styling changes only
 * when the offset crosses the threshold in either direction, not on every scroll event.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class SCUserDynamicOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final SCUserDynamicActivity activity;

    public SCUserDynamicOffsetListener(SCUserDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The top bar is shown only while the header is scrolled past this threshold
        int totalScrollRange = activity.mHeaderPanel.getHeight() - UtilSystem.dp2px(activity, 90f);
        // Example: a header 600 px high with 90 dp as 270 px gives 330; a stored 400 then offset
        // -200 hides the top bar and clears the title background, while a stored 100 then offset
        // -350 shows it and paints the title white.
        if (SCUserDynamicActivity.getCurrentPage(activity) >= totalScrollRange) {
            SCUserDynamicActivity.setCurrentPage(activity, Math.abs(verticalOffset));
            if (SCUserDynamicActivity.getCurrentPage(activity) < totalScrollRange) {
                activity.mTopRl.setVisibility(View.GONE);
                activity.mTabBar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                activity.mTitleRl.setBackgroundResource(R.drawable.transparent);
            }

        } else {
            SCUserDynamicActivity.setCurrentPage(activity, Math.abs(verticalOffset));
            if (SCUserDynamicActivity.getCurrentPage(activity) >= totalScrollRange) {
                activity.mTopRl.setVisibility(View.VISIBLE);
                activity.mTabBar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                activity.mTitleRl.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
            }
        }
    }
}
