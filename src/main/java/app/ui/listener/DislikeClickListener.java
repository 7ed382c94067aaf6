/*
 * Handles the dislike button on a user detail screen: it logs an analytics event, tells the
 * discover logic to drop this user at the position stored on the activity, then closes the screen.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.umeng.analytics.MobclickAgent;

public class DislikeClickListener implements View.OnClickListener {
    private final SCUserDetailActivity activity;

    public DislikeClickListener(SCUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps return here, before any event is logged or the user removed.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        MobclickAgent.onEventObject(activity, "dislike_discover_detail", null);

        LogicDiscover.getInstance().notifyUserRemoved(SCUserDetailActivity.getPosition(activity), SCUserDetailActivity.getUserInfo(activity));
        activity.finish();
    }
}
