/*
 * A Butter Knife debouncing click listener that passes the clicked view to the user detail
 * activity's onChat handler.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity_ViewBinding;

public class UserDetailChatClickListener extends DebouncingOnClickListener {

    private final UserDetailActivity_ViewBinding binding;
    private final UserDetailActivity activity;

    public UserDetailChatClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not filter out as rapid
     * repeats.
     */
    @Override
    public void doClick(View v) {
        this.activity.onChat(v);
    }
}
