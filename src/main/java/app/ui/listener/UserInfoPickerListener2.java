/*
 * Supplies the city picker's custom layout hook: pickerview calls customLayout with the inflated
 * view, and this wires its btnSubmit and btnCancel buttons to listeners that reach back to the
 * UserInfoActivity.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.tlink.prinerix.R;

public class UserInfoPickerListener2 implements CustomListener {
    public final UserInfoActivity activity;
    public UserInfoPickerListener2(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void customLayout(View v) {
        v.findViewById(R.id.btnSubmit).setOnClickListener(new UserInfoSubmitListener2(this));
        v.findViewById(R.id.btnCancel).setOnClickListener(new UserInfoCancelListener2(this));
    }
}
