/*
 * Reloads the user info screen's photos when the account refresh returns, ignoring the status and
 * account it receives, and reaches the activity through its UserInfoBindResponse holder.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoRefreshCallback implements IResponse<Account> {

    private final UserInfoBindResponse holder;

    public UserInfoRefreshCallback(UserInfoBindResponse holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String status, String msg, Account account) {
        UserInfoActivity.accessLoadPhotos(holder.activity);
    }
}
