/*
 * Debounced click handler created by the view binding, which sends follow taps to the activity's
 * onFollow. DebouncingOnClickListener drops extra clicks that come before the next main-thread
 * frame, so a quick double tap calls onFollow once.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.activity.DynamicMineActivity_ViewBinding;

public class DynamicMineFollowClickListener extends DebouncingOnClickListener {
    public final DynamicMineActivity_ViewBinding binding;
    public final DynamicMineActivity activity;

    public DynamicMineFollowClickListener(DynamicMineActivity_ViewBinding binding, DynamicMineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFollow(view);
    }
}
