/*
 * Attaches the submit and cancel listeners to btnSubmit and btnCancel in the picker's custom
 * layout; both reach UserInfoActivity's height/weight picker through this object.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.tlink.prinerix.R;

public class UserInfoPickerViewListener implements CustomListener {
    public final UserInfoActivity activity;

    public UserInfoPickerViewListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        // A layout lacking either id makes findViewById return null and the listener call throw.
        View btnSubmit = v.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new UserInfoSubmitListener(this));
        View btnCancel = v.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new UserInfoCancelListener(this));
    }
}
