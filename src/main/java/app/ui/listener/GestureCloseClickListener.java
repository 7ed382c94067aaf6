/*
 * Close button handler for the gesture setup screen; finishing the activity is all it does, and it
 * saves no pattern itself.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.GestureSettingActivity;

public class GestureCloseClickListener implements View.OnClickListener {
    public final GestureSettingActivity activity;

    public GestureCloseClickListener(GestureSettingActivity gestureSettingActivity) {
        activity = gestureSettingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
