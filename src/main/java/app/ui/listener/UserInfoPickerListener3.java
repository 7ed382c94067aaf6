/*
 * Picker layout hook for the user-info screen that attaches click listeners, each given this
 * object, to the picker's submit and cancel buttons.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.tlink.prinerix.R;

public class UserInfoPickerListener3 implements CustomListener {

    public final UserInfoActivity activity;

    public UserInfoPickerListener3(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // The layout must contain btnSubmit and btnCancel; a missing id makes findViewById return
        // null and the call throw.
        v.findViewById(R.id.btnSubmit).setOnClickListener(new UserInfoSubmitClickListener(this));
        v.findViewById(R.id.btnCancel).setOnClickListener(new UserInfoLoadClickListener(this));
    }
}
