/*
 * Deferred delivery of a user-info response to the user detail fragment. It holds the code,
 * message and profile, and when run passes them to the fragment of the owning callback's activity.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;

public class UserDetailUpdateTask implements Runnable {

    public final UserDetailInfoCallback owner;

    public final String code;
    public final String message;
    public final UserInfo info;

    public UserDetailUpdateTask(UserDetailInfoCallback owner, String code, String message, UserInfo info) {
        this.owner = owner;

        this.code = code;
        this.message = message;
        this.info = info;
    }

    @Override
    public void run() {
        UserDetailActivity.getUserDetailFragment(owner.activity).updateUserInfo(code, message, info);
    }
}
