/*
 * Click handler that closes the dynamic-like screen by finishing the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCDynamicLikeActivity;

public class DynamicLikeCloseListener implements View.OnClickListener {
    public final SCDynamicLikeActivity activity;

    public DynamicLikeCloseListener(SCDynamicLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
