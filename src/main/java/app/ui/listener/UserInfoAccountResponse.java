/*
 * Response callback that starts photo loading on the user info screen once the account request
 * returns, whatever the result code, message or data.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoAccountResponse implements IResponse<Account> {
  public final UserInfoActivity activity;

  public UserInfoAccountResponse(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(String result, String msg, Account data) {
    UserInfoActivity.accessLoadPhotos(activity);
  }
}
