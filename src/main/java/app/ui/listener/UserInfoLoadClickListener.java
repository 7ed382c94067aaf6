/*
 * Closes the profession picker held by the user-info activity, reached through the activity field
 * of the owner picker listener.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoLoadClickListener implements View.OnClickListener {
    public final UserInfoPickerListener3 owner;

    public UserInfoLoadClickListener(UserInfoPickerListener3 owner) {
        this.owner = owner;
    }

    /**
     * Calls only dismiss(), while the submit listener calls returnData() first.
     */
    @Override
    public void onClick(View v) {
        UserInfoActivity.accessProfessionPickerView(owner.activity).dismiss();
    }

}
