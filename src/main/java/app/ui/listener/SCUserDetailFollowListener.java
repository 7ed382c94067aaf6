/*
 * On click, ignores rapid repeat taps and sends a logged-out user to login, finishing the detail
 * screen in that case. Otherwise it reports the stored position and user info to
 * LogicDiscover.notifyUserChanged and then finishes. No request is made from here.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class SCUserDetailFollowListener implements View.OnClickListener {

    private final SCUserDetailActivity activity;

    public SCUserDetailFollowListener(SCUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The guard keeps one quick double tap from notifying twice.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        // 如果未登录，则先登录
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(activity, "");
            activity.finish();
            return;
        }
        LogicDiscover.getInstance().notifyUserChanged(SCUserDetailActivity.getPosition(activity),
                SCUserDetailActivity.getUserInfo(activity));
        activity.finish();
    }
}
