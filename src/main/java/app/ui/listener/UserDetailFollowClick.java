/*
 * Passes a debounced click to UserDetailActivity.onFollow with the clicked view. The
 * DebouncingOnClickListener base filters rapid repeat taps, so one double tap triggers a single
 * onFollow call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity_ViewBinding;

public class UserDetailFollowClick extends DebouncingOnClickListener {

    private final UserDetailActivity_ViewBinding binding;
    private final UserDetailActivity activity;

    public UserDetailFollowClick(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onFollow(view);
    }
}
