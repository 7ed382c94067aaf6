/*
 * Opens the user's dynamics list from a user detail screen, passing the user's account id as the
 * "uid" string plus the user info object, then closes the detail screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class DynamicEntryClickListener implements View.OnClickListener {
    private final SCUserDetailActivity activity;

    public DynamicEntryClickListener(SCUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick())
            return;

        // A logged-out user is sent to login instead; the detail screen still closes and no
        // dynamics screen is started.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(activity, "");
            activity.finish();
            return;
        }

        Intent intent = new Intent(activity, SCUserDynamicActivity.class);
        intent.putExtra("uid", Long.toString(SCUserDetailActivity.getUserInfo(activity).getAccount_id()));
        intent.putExtra("user_info", SCUserDetailActivity.getUserInfo(activity));
        activity.startActivity(intent);

        activity.finish();
    }
}
