/*
 * Cancel button in the picker's custom layout; a tap dismisses the picker view that
 * UserInfoActivity exposes through accessYearPickerView, reached via the owner's activity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoCancelClickListener implements View.OnClickListener {

    public final UserInfoPickerListener owner;

    public UserInfoCancelClickListener(UserInfoPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        UserInfoActivity.accessYearPickerView(this.owner.activity).dismiss();
    }
}
