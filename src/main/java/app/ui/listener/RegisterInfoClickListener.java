package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

/**
 * Handles the "next" tap on the registration info pages.
 */
public class RegisterInfoClickListener implements View.OnClickListener {
    public final RegisterInfoActivity activity;
    public RegisterInfoClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Input is saved before the page changes, so entries on the current page are kept.
        RegisterInfoActivity.saveInput(activity);
        RegisterInfoActivity.showNextPage(activity);
    }
}
