/*
 * Click handler that opens SCUserDetailActivity for the stored user. It passes position -1, the
 * account id as a string under "uid" and the UserInfo object under "user_info".
 */
package app.rong.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class UserDetailClickListener implements View.OnClickListener {
    public final Context context;
    public final UserInfo userInfo;
    public final RongBasicInfoItemProvider provider;

    public UserDetailClickListener(RongBasicInfoItemProvider provider, Context context, UserInfo userInfo) {
        this.provider = provider;
        this.context = context;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // When NoDoubleClickUtils.isDoubleClick returns true, the click is dropped, so a quick
        // repeat tap does not open a second screen.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Intent intent = new Intent(context, SCUserDetailActivity.class);
            intent.putExtra("position", -1);
            // The long id is sent as text; for example, account id 42 becomes "42".
            intent.putExtra("uid", Long.toString(userInfo.getAccount_id()));
            intent.putExtra("user_info", userInfo);
            context.startActivity(intent);
        }
    }
}
