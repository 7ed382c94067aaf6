/*
 * Sends a click on the user questions screen to the activity's onQuit, passing along the clicked
 * view. ButterKnife's debouncing base class ignores clicks that arrive before it re-enables
 * itself, so fast repeated taps trigger one call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity_ViewBinding;

public class SCUserQuestionsQuitClick extends DebouncingOnClickListener {
    public final SCUserQuestionsActivity_ViewBinding binding;
    public final SCUserQuestionsActivity activity;

    public SCUserQuestionsQuitClick(SCUserQuestionsActivity_ViewBinding binding, SCUserQuestionsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onQuit(v);
    }
}
