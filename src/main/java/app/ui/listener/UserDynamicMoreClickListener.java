/*
 * A Butter Knife debouncing click listener that passes the clicked view to the user dynamic
 * activity's onMore handler.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity_ViewBinding;

public class UserDynamicMoreClickListener extends DebouncingOnClickListener {
    private final SCUserDynamicActivity_ViewBinding binding;
    private final SCUserDynamicActivity activity;

    public UserDynamicMoreClickListener(SCUserDynamicActivity_ViewBinding binding, SCUserDynamicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not filter out as rapid
     * repeats.
     */
    @Override
    public void doClick(View v) {
        this.activity.onMore(v);
    }
}
