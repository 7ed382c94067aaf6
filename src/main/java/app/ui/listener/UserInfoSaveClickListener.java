/*
 * Save-button handler for the user-info screen that forwards the clicked view to the activity's
 * onSave.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoSaveClickListener extends DebouncingOnClickListener {

    public final UserInfoActivity userInfoActivity;
    public final UserInfoActivity_ViewBinding userInfoBinding;

    public UserInfoSaveClickListener(UserInfoActivity_ViewBinding userInfoBinding, UserInfoActivity userInfoActivity) {
        this.userInfoBinding = userInfoBinding;
        this.userInfoActivity = userInfoActivity;
    }

    /**
     * Butterknife's debouncing base class calls doClick instead of onClick. It skips clicks that
     * arrive while it is still disabled after an earlier one, so a quick double tap triggers one
     * save.
     */
    @Override
    public void doClick(View v) {
        userInfoActivity.onSave(v);
    }
}
