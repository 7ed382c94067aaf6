/*
 * Hides the keyboard on the user info screen and then opens the dating-purpose selection, so the
 * keyboard is closed before the selection appears.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;

public class UserInfoThirdClickListener implements View.OnClickListener {
  public final UserInfoActivity activity;

  public UserInfoThirdClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    UserInfoActivity.accessHideKeyboard(activity);
    UserInfoActivity.accessShowDatingPurposeSelect(activity);
  }
}
