package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity_ViewBinding;

/**
 * Sends a click on the user detail screen to the activity's onFollow, passing along the clicked
 * view. The debouncing base class drops clicks that come before it re-enables itself, so a quick
 * double tap gives one follow call.
 */
public class UserDetailFollowClick2 extends DebouncingOnClickListener {
    public final UserDetailActivity activity;
    public final UserDetailActivity_ViewBinding binding;

    public UserDetailFollowClick2(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onFollow(v);
    }
}
