/*
 * Opens the shown user's dynamic list from the detail screen, or the login flow if nobody is
 * logged in; either way the detail activity then finishes.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class UserDynamicClickListener implements View.OnClickListener {
    public final SCUserDetailUpdateActivity activity;

    public UserDynamicClickListener(SCUserDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns at once when the helper reports a double click, so neither screen opens twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(activity, "");
            activity.finish();
        } else {
            Intent i = new Intent(activity, SCUserDynamicActivity.class);
            // Passes the account id as a string under "uid" and the whole user info under
            // "user_info".
            i.putExtra("uid", Long.toString(SCUserDetailUpdateActivity.getUserInfo(activity).getAccount_id()));
            i.putExtra("user_info", SCUserDetailUpdateActivity.getUserInfo(activity));
            activity.startActivity(i);
            activity.finish();
        }
    }

}
