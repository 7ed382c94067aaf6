/*
 * Handles the back control on SCUserQuestionsActivity by calling onBackPressed. The control
 * therefore follows the same path as the system back button instead of finishing the activity
 * directly.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;

public class UserQuestionsBackClick implements View.OnClickListener {

    private final SCUserQuestionsActivity activity;

    public UserQuestionsBackClick(SCUserQuestionsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
