/*
 * Settings screen that routes each row to its own listener, shows the app version, and reflects
 * the current account's gesture lock and login state. onCreate inflates the layout, binds the
 * views, reads the auto_gesture extra and then calls bindListeners. bindListeners attaches the
 * listeners, may open the gesture settings at once, and finally calls refreshViews. The gesture
 * settings activity is started for a result under gestureRequestCode, and when it returns,
 * refreshViews runs again so the checkbox and rows match the account. Logging out is confirmed
 * through a centered PromptWindow anchored on the quit row.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.GestureSwitchClickListener;
import app.ui.listener.OpenBlackListListener;
import app.ui.listener.OpenForgetPasswordListener;
import app.ui.listener.OpenNotifySettingListener;
import app.ui.listener.OpenPrivacySettingListener;
import app.ui.listener.SettingCloseClickListener;
import app.ui.listener.SettingLogoutClickListener;
import app.ui.listener.SettingPromptDismissListener;
import app.ui.listener.SettingPrivacyListener;
import app.ui.listener.SettingRiskListener;
import app.ui.listener.SettingToggleClick;
import app.ui.listener.SettingUpdateListener;

public class SettingActivity extends SwipeBaseActivity {

  @BindView(R.id.iv_back)
  public ImageView mBackIv;

  @BindView(R.id.rl_quit)
  public RelativeLayout mQuitRl;

  @BindView(R.id.rl_notify)
  public RelativeLayout mNotifyRl;

  @BindView(R.id.rl_privacy)
  public RelativeLayout mPrivacyRl;

  @BindView(R.id.rl_blacklist)
  public RelativeLayout mBlacklistRl;

  @BindView(R.id.rl_modify_pwd)
  public RelativeLayout mModifyPwdRl;

  @BindView(R.id.rl_agreement)
  public RelativeLayout mAgreementRl;

  @BindView(R.id.rl_private_policy)
  public RelativeLayout mPrivatePolicyRl;

  @BindView(R.id.rl_version)
  public RelativeLayout mVersionRl;

  @BindView(R.id.tv_version)
  public TextView mVersionTv;

  @BindView(R.id.cb_gesture)
  public CheckBox mGestureCb;

  @BindView(R.id.rl_modify_gesture)
  public RelativeLayout mModifyGestureRl;

  /**
   * Request code that ties a result in onActivityResult back to the gesture settings started from
   * this screen.
   */
  public static final int gestureRequestCode = 700;

  /** Opens the gesture settings right away when set by the launching intent. */
  public boolean autoGesture = false;

  /**
   * Starts GestureSettingActivity for a result under gestureRequestCode, so its return is handled
   * in onActivityResult; with no account it does nothing.
   */
  private void openGestureSetting(boolean navigate) {
    // Gesture settings need a current account
    if (BTAccount.getInstance().getAccount() == null) {
      return;
    }

    Intent intent = new Intent(SettingActivity.this, GestureSettingActivity.class);
    ActivityCompat.startActivityForResult(this, intent, gestureRequestCode, null);
  }

  /**
   * Static entry point that gives callers outside this class access to the private opener; it
   * forwards both arguments unchanged.
   */
  public static void openGestureSettingFor(SettingActivity settingActivity, boolean navigate) {
    settingActivity.openGestureSetting(navigate);
  }

  /**
   * Sets the version text from UtilSystem, then updates the gesture checkbox and the
   * modify-gesture row from the account status, and the quit row from the login state. Example:
   * status 3 checks the box and shows the row, while status 1 unchecks it and hides the row. With
   * no account, the checkbox and the row keep whatever state they had before.
   */
  private void refreshViews() {
    String versionName = UtilSystem.getVersionName(SettingActivity.this);
    mVersionTv.setText(versionName);

    Account account = BTAccount.getInstance().getAccount();
    if (account != null) {
      // Status 3 means the gesture lock is on
      int status = account.getAccount_status();
      mGestureCb.setChecked(status == 3);

      mModifyGestureRl.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
    }

    // The quit row is visible only while BTAccount reports a login.
    if (BTAccount.getInstance().isLoggedIn()) {
      mQuitRl.setVisibility(View.VISIBLE);
    } else {
      mQuitRl.setVisibility(View.GONE);
    }
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    mBackIv.setOnClickListener(new SettingCloseClickListener(this));
    mNotifyRl.setOnClickListener(new OpenNotifySettingListener(this));
    mPrivacyRl.setOnClickListener(new OpenPrivacySettingListener(this));
    mBlacklistRl.setOnClickListener(new OpenBlackListListener(this));
    mModifyPwdRl.setOnClickListener(new OpenForgetPasswordListener(this));
    mAgreementRl.setOnClickListener(new SettingRiskListener(this));
    mPrivatePolicyRl.setOnClickListener(new SettingPrivacyListener(this));
    mVersionRl.setOnClickListener(new SettingUpdateListener(this));
    mGestureCb.setOnClickListener(new GestureSwitchClickListener(this));
    mModifyGestureRl.setOnClickListener(new SettingToggleClick(this));
    // This path starts the gesture screen without the account check that openGestureSetting makes,
    // and it does so before refreshViews runs below.
    if (autoGesture) {
      Intent intent = new Intent(SettingActivity.this, GestureSettingActivity.class);
      ActivityCompat.startActivityForResult(this, intent, gestureRequestCode, null);
    }

    // Runs last so the views reflect the account once the listeners are in place.
    this.refreshViews();
  }

  @OnClick(R.id.rl_quit)
  public void onClickQuit(View view) {
    // A tap for which isDoubleClick reports true shows no prompt.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }

    final PromptWindow promptWindow = new PromptWindow(SettingActivity.this);
    promptWindow.showTitle(getString(R.string.str_tips));
    promptWindow.showContent(getString(R.string.str_logout_account));
    promptWindow.centerContent();
    promptWindow.showOkButton(getString(R.string.str_confirm));
    promptWindow.showCancelButton(getString(R.string.str_cancel));
    // Shown centered on screen with no offset; mQuitRl serves only as the anchor view.
    promptWindow.showAtLocation(mQuitRl, Gravity.CENTER, 0, 0);

    // Both button listeners receive the prompt as well as the activity.
    promptWindow.getOkButton().setOnClickListener(new SettingLogoutClickListener(this, promptWindow));
    promptWindow.getCancelButton().setOnClickListener(new SettingPromptDismissListener(this, promptWindow));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_setting);
    // Binding must follow setContentView, since the lookups search the inflated layout.
    ButterKnife.bind(this);

    try {
      // Read before bindListeners, which acts on it; a missing extra gives false, and any
      // exception leaves the earlier value in place.
      autoGesture = getIntent().getBooleanExtra("auto_gesture", false);
    } catch (Exception e) {
    }
    this.bindListeners();
  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    try {
      // Only stores the new value; nothing here calls bindListeners again, so this path does not
      // open the gesture screen for the new intent.
      autoGesture = intent.getBooleanExtra("auto_gesture", false);
    } catch (Exception e) {

    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result codes 0 through 3 each refresh the views; any other result code leaves them
    // untouched.
    if (requestCode == gestureRequestCode) {
      if (resultCode == 0) {
        this.refreshViews();
      } else if (resultCode == 1) {
        this.refreshViews();
      } else if (resultCode == 2) {
        this.refreshViews();
      } else if (resultCode == 3) {
        this.refreshViews();
      }
    }
  }
}
