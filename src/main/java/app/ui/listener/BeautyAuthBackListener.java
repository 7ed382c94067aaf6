/*
 * Click listener that routes a tap through the activity's onBackPressed, so it behaves exactly
 * like the system back key.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;

public class BeautyAuthBackListener implements View.OnClickListener {

    public final BeautyAuthActivity activity;

    public BeautyAuthBackListener(BeautyAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
