/*
 * Picks the user detail page's starting tab once the dynamic list loads: tab 0 when the list has
 * items, tab 1 otherwise.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

import java.util.List;

public class DynamicListListener implements DynamicListFragment.IDynamicListListener {
    public final UserDetailActivity activity;
    public DynamicListListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onDataLoaded(List<Dynamic> data) {
        // Acts only when the stored page is -1; any other page leaves the pager where it is.
        if(UserDetailActivity.getPage(activity) == -1) {
            // A null list counts as empty, so it selects tab 1.
            if(data != null && data.size() > 0) {
                activity.mViewPager.setCurrentItem(0);
            } else {
                activity.mViewPager.setCurrentItem(1);
            }
        }
    }
}
