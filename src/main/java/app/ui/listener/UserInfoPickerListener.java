/*
 * Sets up the custom layout of a picker on UserInfoActivity by binding its submit and cancel
 * buttons. Both listeners get this object as owner, and reach the activity through it; cancel
 * dismisses the year picker.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.tlink.prinerix.R;

public class UserInfoPickerListener implements CustomListener {

    public final UserInfoActivity activity;

    public UserInfoPickerListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View view) {
        //实现自定义布局的逻辑
        view.findViewById(R.id.btnSubmit).setOnClickListener(new UserInfoRefreshClickListener2(this));
        view.findViewById(R.id.btnCancel).setOnClickListener(new UserInfoCancelClickListener(this));
    }
}
