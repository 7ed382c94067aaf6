/*
 * Click handler that shows the black-list screen's loading state and then asks the activity to
 * refresh its list.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BlackListActivity;

public class BlackListRefreshListener implements View.OnClickListener {

    public final BlackListActivity blackListActivity;

    public BlackListRefreshListener(BlackListActivity blackListActivity) {
        this.blackListActivity = blackListActivity;
    }

    @Override
    public void onClick(View v) {
        // The loading indicator is shown before refresh() is called, so it is already up when the
        // reload starts.
        blackListActivity.loadingView.showLoading();
        blackListActivity.refresh();
    }
}
