/*
 * Click handler that closes the black-list screen by calling finish() on the activity it was built
 * with, whatever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BlackListActivity;

public class BlackListCloseListener implements View.OnClickListener {

    public final BlackListActivity blackListActivity;

    public BlackListCloseListener(BlackListActivity blackListActivity) {
        this.blackListActivity = blackListActivity;
    }

    @Override
    public void onClick(View v) {
        blackListActivity.finish();
    }
}
