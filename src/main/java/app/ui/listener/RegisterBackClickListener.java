/*
 * Sends a tap on the registration info screen's back control through onBackPressed, so the
 * activity's own back handling applies.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterBackClickListener implements View.OnClickListener {
    private final RegisterInfoActivity activity;

    public RegisterBackClickListener(final RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
