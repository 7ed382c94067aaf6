/*
 * Privacy screen with three hide switches and a cancellation row. bindListeners attaches a
 * listener to each control, then asks BTMarket to fetch the privacy settings and passes a
 * PrivacySettingResponse bound to this activity. The privacy field holds the settings object and
 * can be reached from outside through the static getPrivacy and setPrivacy. When that field is
 * set, onDestroy sends it back through BTMarket.updatePrivacy.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Privacy;
import com.tlink.prinerix.R;

import app.ui.listener.HideDistanceCheckedListener;
import app.ui.listener.HideMeCheckedListener;
import app.ui.listener.PrivacyCancellationListener;
import app.ui.listener.PrivacyCloseClickListener;
import app.ui.listener.PrivacyHideOnlineListener;
import app.ui.listener.PrivacySettingResponse;
import app.ui.listener.SettingPrivacyResponse;

public class SettingPrivacyActivity extends SwipeBaseActivity {

  @BindView(R.id.iv_back)
  public ImageView mBackIv;

  @BindView(R.id.cb_hide_me)
  public CheckBox mHideMeCb;

  @BindView(R.id.cb_hide_distance)
  public CheckBox mHideDistanceCb;

  @BindView(R.id.cb_hide_online)
  public CheckBox mHideOnlineCb;

  @BindView(R.id.rl_cancellation)
  public RelativeLayout mCancellationRl;

  /**
   * Stays null until setPrivacy is called; that null is what makes onDestroy skip the update.
   */
  public Privacy privacy;

  public static Privacy getPrivacy(SettingPrivacyActivity settingPrivacyActivity) {
    return settingPrivacyActivity.privacy;
  }

  /**
   * Returns the value it stored, so a caller can assign it and use it in one expression.
   */
  public static Privacy setPrivacy(SettingPrivacyActivity settingPrivacyActivity, Privacy mPrivacy) {
    settingPrivacyActivity.privacy = mPrivacy;
    return mPrivacy;
  }

  private void loadPrivacy() {
    BTMarket.getInstance().fetchPrivacy(new PrivacySettingResponse(SettingPrivacyActivity.this));
  }

  @Override
  public void bindListeners() {
    super.bindListeners();
    mBackIv.setOnClickListener(new PrivacyCloseClickListener(this));
    mHideMeCb.setOnCheckedChangeListener(new HideMeCheckedListener(this));
    mHideDistanceCb.setOnCheckedChangeListener(new HideDistanceCheckedListener(this));
    mHideOnlineCb.setOnCheckedChangeListener(new PrivacyHideOnlineListener(this));
    mCancellationRl.setOnClickListener(new PrivacyCancellationListener(this));

    // Called from bindListeners, so the fetch starts once per creation, after every control has
    // its listener.
    this.loadPrivacy();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_setting_privacy);
    // Binding must follow setContentView, since the lookups search the inflated layout.
    ButterKnife.bind(this);

    this.bindListeners();
  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Send the privacy settings back once they have been loaded
    if (privacy != null) {
      BTMarket.getInstance().updatePrivacy(privacy, new SettingPrivacyResponse(SettingPrivacyActivity.this));
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

  }
}
