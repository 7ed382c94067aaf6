/*
 * Retry click for the props screen. It switches the loading view to its loading state before it
 * asks the activity to reload props.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsActivity;

public class PropsRetryClick implements View.OnClickListener {
    public final PropsActivity activity;

    public PropsRetryClick(PropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingView.showLoading();
        activity.loadProps();
    }
}
