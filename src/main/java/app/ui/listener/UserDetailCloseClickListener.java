/*
 * Close button handler for the user detail screen; a tap finishes the activity and does nothing
 * else.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;

public class UserDetailCloseClickListener implements View.OnClickListener {
    public final SCUserDetailActivity activity;

    public UserDetailCloseClickListener(SCUserDetailActivity userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
