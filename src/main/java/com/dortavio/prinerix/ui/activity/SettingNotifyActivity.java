/*
 * Screen with four notification switches whose starting states come from PreferenceManager.
 * onCreate inflates the layout, binds the views and calls bindListeners. bindListeners sets a back
 * handler and a change listener on each switch, and only then loads the stored values. Because the
 * listeners are attached first, a setChecked call that changes a box from its layout default also
 * fires that box's listener.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.utils.PreferenceManager;
import com.tlink.prinerix.R;

import app.ui.listener.SettingNotifyBackClickListener;
import app.ui.listener.SettingNotifyCommentSwitchListener;
import app.ui.listener.SettingNotifyInteractiveListener;
import app.ui.listener.SettingNotifyPrivateSwitchListener;
import app.ui.listener.SettingNotifySystemListener;

public class SettingNotifyActivity extends SwipeBaseActivity {

  @BindView(R.id.iv_back)
  public ImageView mBackIv;

  @BindView(R.id.cb_notify_private)
  public CheckBox mPrivateCb;

  @BindView(R.id.cb_notify_comment)
  public CheckBox mCommentCb;

  @BindView(R.id.cb_notify_interactive)
  public CheckBox mInteractiveCb;

  @BindView(R.id.cb_notify_system)
  public CheckBox mSystemCb;

  /**
   * Shows the stored notification switches; each one defaults to on.
   */
  private void loadPreferences() {
    // The four keys NotifyPrivate, NotifyComment, NotifyInteractive and NotifySystem map one to
    // one onto the four checkboxes below.
    boolean notifyPrivate = PreferenceManager.getInstance(SettingNotifyActivity.this).getBoolean2("NotifyPrivate", true);
    boolean notifyComment = PreferenceManager.getInstance(SettingNotifyActivity.this).getBoolean2("NotifyComment", true);
    boolean notifyInteractive = PreferenceManager.getInstance(SettingNotifyActivity.this).getBoolean2("NotifyInteractive", true);
    boolean notifySystem = PreferenceManager.getInstance(SettingNotifyActivity.this).getBoolean2("NotifySystem", true);

    mPrivateCb.setChecked(notifyPrivate);
    mCommentCb.setChecked(notifyComment);
    mInteractiveCb.setChecked(notifyInteractive);
    mSystemCb.setChecked(notifySystem);
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    mBackIv.setOnClickListener(new SettingNotifyBackClickListener(this));
    mPrivateCb.setOnCheckedChangeListener(new SettingNotifyPrivateSwitchListener(this));
    mCommentCb.setOnCheckedChangeListener(new SettingNotifyCommentSwitchListener(this));
    mInteractiveCb.setOnCheckedChangeListener(new SettingNotifyInteractiveListener(this));
    mSystemCb.setOnCheckedChangeListener(new SettingNotifySystemListener(this));

    // Runs after the listeners are attached; moving it earlier would set the boxes without
    // notifying their listeners.
    this.loadPreferences();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_setting_notify);
    // Binding must follow setContentView, since the lookups search the inflated layout.
    ButterKnife.bind(this);

    // Runs once per creation; neither onStart nor onNewIntent reloads the stored values.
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

  }
}
