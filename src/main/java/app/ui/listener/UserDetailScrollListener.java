/*
 * Switches the user detail header between its expanded and collapsed looks as the app bar scrolls,
 * acting only when the offset crosses a threshold of header height minus 70dp.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class UserDetailScrollListener implements AppBarLayout.OnOffsetChangedListener {
    public final UserDetailActivity activity;

    public UserDetailScrollListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: a header 300px tall with 70dp as 140px gives a delta of 160.
        int delta = activity.mHeaderPanel.getHeight() - UtilSystem.dp2px(activity, 70F);

        // Compares the previously stored offset before storing the new one; with a previous value
        // of 200 and a new offset of -100, abs 100 falls below 160, so the top bar hides and the
        // title turns transparent.
        if(UserDetailActivity.getVerticalOffset(activity) >= delta) {
            UserDetailActivity.setVerticalOffset(activity, Math.abs(verticalOffset));

            if(UserDetailActivity.getVerticalOffset(activity) < delta) {
                activity.mTopRl.setVisibility(View.GONE);
                activity.mTabBar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                activity.mTitleRl.setBackgroundResource(R.drawable.transparent);
            }
        } else {
            // Math.abs is needed because AppBarLayout reports offsets of zero or less; going from
            // below delta to at or above it shows the top bar and turns the title white.
            UserDetailActivity.setVerticalOffset(activity, Math.abs(verticalOffset));

            if(UserDetailActivity.getVerticalOffset(activity) >= delta) {
                activity.mTopRl.setVisibility(View.VISIBLE);
                activity.mTabBar.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                activity.mTitleRl.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
            }
        }
    }
}
