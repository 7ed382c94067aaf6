/*
 * Sends the publish screen's back button through onBackPressed, so the button and the system back
 * key share the activity's back handling.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

public class PublishBackListener implements View.OnClickListener {
    public final PublishDynamicActivity activity;
    public PublishBackListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
