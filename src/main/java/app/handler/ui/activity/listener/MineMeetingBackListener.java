/*
 * Click handler holding MineMeetingActivity; every tap calls finish directly, with no debounce,
 * confirmation or result set.
 */
package app.handler.ui.activity.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MineMeetingActivity;

/**
 * Back button of the my-meetings screen; closes it.
 */
public class MineMeetingBackListener implements View.OnClickListener {
    public final MineMeetingActivity activity;

    public MineMeetingBackListener(MineMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
