/*
 * Handles the account returned after a login request: on success it sends the user to registration
 * info or to the main screen, and on failure it shows the server message.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * owner supplies the activity that each success branch navigates from and then finishes.
 */
public class LoginResponse implements IResponse<Account> {
  public final GestureLoginResponse owner;
  public LoginResponse(GestureLoginResponse owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(String retCode, String retMsg, Account data) {
    // Both values must match exactly and with case; for example retCode OK with retMsg success in
    // lower case falls to the error toast, and null values also fail.
    if (TextUtils.equals("OK", retCode) && TextUtils.equals("Success", retMsg))
    {
      if(data==null) {
        Intent intent = new Intent(owner.activity, RegisterInfoActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
      }
      else {
        // A sex of 0 sends the user to page 1 of registration info with a fill-basic-info toast; a
        // null account opens the same screen without the page extra.
        if(data.getSex() == 0) {
          Intent intent = new Intent(owner.activity, RegisterInfoActivity.class);
          intent.putExtra("page", 1);
          owner.activity.startActivity(intent);
          XToast.showSuccess(owner.activity.getString(R.string.str_please_fill_basic_info));
          owner.activity.finish();
        }
        else {
          // When the app is in the foreground, the current top activity is finished before
          // MainActivity starts.
          if(BaseApplication.getInstance().isInForeground()) {
            BaseApplication.getTopActivity().finish();
          }
          owner.activity.startActivity(new Intent(owner.activity, MainActivity.class));
          XToast.showSuccess(owner.activity.getString(R.string.str_login_success));
          owner.activity.finish();
        }
      }
    }
    else
    {
      XToast.showError(retMsg);
    }
  }
}
