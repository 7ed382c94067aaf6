/*
 * Closes SCUserDetailUpdateActivity by calling finish when the view this listener is set on is
 * tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;

public class SCUserUpdateFinishClickListener implements View.OnClickListener {

    public final SCUserDetailUpdateActivity activity;

    public SCUserUpdateFinishClickListener(SCUserDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
