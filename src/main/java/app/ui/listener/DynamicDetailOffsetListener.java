/*
 * Toggles the dynamic detail header between two looks as the app bar scrolls. The offset stored on
 * the activity, compared with the header panel's height, tells which look was last applied; each
 * callback stores the new absolute offset and swaps views only when it crosses that height, so
 * each swap runs once per crossing.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class DynamicDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final DynamicDetailActivity activity;

    public DynamicDetailOffsetListener(final DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final int pos = this.activity.mHeaderPanel.getHeight();
        if (DynamicDetailActivity.getVerticalOffset(this.activity) >= pos) {
            // AppBarLayout reports offsets as zero or negative; with a 300 px header, -320 stores
            // 320 and the collapsed look stays.
            DynamicDetailActivity.setVerticalOffset(this.activity, Math.abs(verticalOffset));
            // offset dropped below the header height
            if (DynamicDetailActivity.getVerticalOffset(this.activity) < pos) {
                this.activity.mTopRl.setVisibility(View.GONE);
                this.activity.mTitleTv.setVisibility(View.VISIBLE);
                this.activity.mTabBar.setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
            }

            DynamicDetailActivity.pausePlayerIfHiddenStatic(this.activity);
        } else {
            DynamicDetailActivity.setVerticalOffset(this.activity, Math.abs(verticalOffset));
            // offset reached the header height
            if (DynamicDetailActivity.getVerticalOffset(this.activity) >= pos) {
                this.activity.mTopRl.setVisibility(View.VISIBLE);
                this.activity.mTitleTv.setVisibility(View.GONE);
                this.activity.mTabBar.setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
            }

            // This branch calls both resume and pause, leaving the choice to the activity's own
            // visibility checks.
            DynamicDetailActivity.resumePlayerIfVisibleStatic(this.activity);
            DynamicDetailActivity.pausePlayerIfHiddenStatic(this.activity);
        }
    }
}
