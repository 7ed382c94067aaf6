/*
 * Click handler that opens SCUserDynamicActivity for the stored user, with the account id as a
 * string under "uid" and the UserInfo under "user_info". Unlike the detail listener, it sends no
 * position.
 */
package app.rong.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class UserDynamicClickListener implements View.OnClickListener {
    public final Context context;
    public final UserInfo userInfo;
    public final RongBasicInfoItemProvider provider;

    public UserDynamicClickListener(RongBasicInfoItemProvider provider, Context context, UserInfo userInfo) {
        this.provider = provider;
        this.context = context;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // A tap that isDoubleClick flags as a repeat is ignored, so a rapid second tap does not
        // start the activity again.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Intent intent = new Intent(context, SCUserDynamicActivity.class);
            intent.putExtra("uid", Long.toString(userInfo.getAccount_id()));
            intent.putExtra("user_info", userInfo);
            context.startActivity(intent);
        }
    }
}
