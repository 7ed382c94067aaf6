/*
 * Finishes the gesture verify screen on click, without setting any gesture state.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.GestureVerifyActivity;

public class GestureVerifyCloseListener implements View.OnClickListener {

    private final GestureVerifyActivity activity;

    public GestureVerifyCloseListener(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
