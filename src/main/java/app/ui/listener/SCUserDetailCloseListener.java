/*
 * Closes the user detail screen on click by finishing the activity, with nothing reported to
 * LogicDiscover.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;

public class SCUserDetailCloseListener implements View.OnClickListener {

    private final SCUserDetailActivity activity;

    public SCUserDetailCloseListener(SCUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
