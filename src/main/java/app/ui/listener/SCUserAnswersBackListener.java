/*
 * The back button on the answers screen calls onBackPressed instead of finish, so any back
 * handling the activity overrides also runs.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;

/**
 * SCUserAnswers 中"返回"回调
 */
public class SCUserAnswersBackListener implements View.OnClickListener {
    public final SCUserAnswersActivity activity;

    public SCUserAnswersBackListener(SCUserAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
