/*
 * Ignores rapid double clicks. For a user who is not logged in, it opens login and finishes the
 * user detail screen; for a logged-in user, the click does nothing further.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class SCUserDetailLoginClickListener implements View.OnClickListener {

    public final SCUserDetailUpdateActivity activity;
    public SCUserDetailLoginClickListener(SCUserDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(activity, "");
            activity.finish();
            return;
        }
    }
}
