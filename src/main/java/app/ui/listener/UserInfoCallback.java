/*
 * Stores a fetched user info on the detail activity and redraws its views with true; a null result
 * changes nothing, whatever the code and info.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;

public class UserInfoCallback implements IResponse<UserInfo> {
    public final SCUserDetailUpdateActivity activity;

    public UserInfoCallback(SCUserDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String info, UserInfo userInfo) {
        if (userInfo != null) {
            SCUserDetailUpdateActivity.setUserInfo(activity, userInfo);
            activity.updateUserView(true);
        }
    }

}
