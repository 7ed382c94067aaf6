/*
 * Sends a click on the own-dynamics screen to the activity's onChat, passing along the clicked
 * view. The debouncing base class ignores clicks that arrive before it re-enables itself, so fast
 * repeated taps give one call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicMineActivity;
import com.dortavio.prinerix.ui.activity.DynamicMineActivity_ViewBinding;

public class DynamicMineChatClick extends DebouncingOnClickListener {
    public final DynamicMineActivity activity;
    public final DynamicMineActivity_ViewBinding binding;

    public DynamicMineChatClick(DynamicMineActivity_ViewBinding binding, DynamicMineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onChat(v);
    }
}
