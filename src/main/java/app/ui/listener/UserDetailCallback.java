/*
 * Stores a fetched UserInfo on SCUserDetailActivity and redraws the screen with it. Code and msg
 * are not checked; a null result leaves the screen as it was, and the info is stored before
 * bindUserInfo runs.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;

public class UserDetailCallback implements IResponse<UserInfo> {

    public final SCUserDetailActivity activity;

    public UserDetailCallback(SCUserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, UserInfo userInfo) {
        if(userInfo != null) {
            SCUserDetailActivity.setUserInfo(this.activity, userInfo);
            this.activity.bindUserInfo();
        }
    }
}
