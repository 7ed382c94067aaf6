package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity_ViewBinding;

/**
 * Sends a click on the user detail screen to the activity's onNoInfoClose, passing along the
 * clicked view. The debouncing base class drops clicks that come before it re-enables itself, so a
 * quick double tap gives one call.
 */
public class UserDetailNoInfoCloseClick extends DebouncingOnClickListener {
    public final UserDetailActivity activity;
    public final UserDetailActivity_ViewBinding binding;

    public UserDetailNoInfoCloseClick(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onNoInfoClose(v);
    }
}
