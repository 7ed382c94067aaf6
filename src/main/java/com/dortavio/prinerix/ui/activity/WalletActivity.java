/*
 * Wallet screen that shows coin balances and the bound payout account, and opens deposit, withdraw
 * and item-shop screens. initView starts three independent fetches from BTAccount: assets, payout
 * account and withdraw rates. Their callback objects store results back through the static setters
 * at the end of the class. Push messages "updateAssets" and "updatePayway" rerun the matching
 * fetch, for as long as the activity is registered with LogicPush between onCreate and onDestroy.
 * Withdrawal is allowed only after those fetched values are present.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Assets;
import com.dortavio.prinerix.trans.data.OTCAccount;
import com.dortavio.prinerix.trans.data.WithdrawTag;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.WithdrawDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

import app.ui.listener.WalletCloseClickListener;
import app.ui.listener.BindAlipayClickListener;
import app.ui.listener.PropsClickListener;
import app.ui.listener.PropsMineClickListener;
import app.ui.listener.WalletBillClickListener;
import app.ui.listener.WalletAssetsCallback;
import app.ui.listener.WithdrawRateResponse;
import app.ui.listener.OtcAccountResponse;
import app.ui.listener.WalletPromptDismissListener;

import java.util.List;

/**
 * Registering for push messages is what lets this activity reload its balances without user
 * action.
 */
public class WalletActivity extends SwipeBaseActivity implements LogicPush.IPushListener {
  @BindView(R.id.iv_back)
  public ImageView mBackIv;
  @BindView(R.id.tv_my_coin_value)
  public TextView mMyCoinTv;
  @BindView(R.id.tv_can_withdraw_value)
  public TextView mCanWithdrawTv;
  @BindView(R.id.rl_bind_payway)
  public RelativeLayout mPaywayRl;
  @BindView(R.id.tv_bind_state)
  public TextView mBindStateTv;
  @BindView(R.id.rl_props_shop)
  public RelativeLayout mPropsShopRl;
  @BindView(R.id.rl_my_props)
  public RelativeLayout mMyPropsRl;
  @BindView(R.id.rl_bill)
  public RelativeLayout mBillRl;

  /**
   * The list starts as null and is set through setWithdrawTags. It is passed to the withdraw
   * dialog exactly as it is at the time of the click.
   */
  public List<WithdrawTag> withdrawTags;

  public Assets assets;
  public double coinBalance = 0;
  /**
   * Stays null until the payout-account fetch sets it. onWithdraw treats null as "no account
   * bound".
   */
  public OTCAccount otcAccount;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallet);
    ButterKnife.bind(this);

    // Registration here is paired with removeListener in onDestroy. Without the removal, LogicPush
    // would keep calling a destroyed activity.
    LogicPush.getInstance().addListener(this);

    initView();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    LogicPush.getInstance().removeListener(this);
  }

  @Override
  public void initView() {
    super.initView();

    mBackIv.setOnClickListener(new WalletCloseClickListener(this));
    mPaywayRl.setOnClickListener(new BindAlipayClickListener(this));
    mPropsShopRl.setOnClickListener(new PropsClickListener(this));
    mMyPropsRl.setOnClickListener(new PropsMineClickListener(this));
    mBillRl.setOnClickListener(new WalletBillClickListener(this));

    // The three requests are independent and may complete in any order. Each callback fills only
    // its own field.
    loadAssets();
    loadPayway();
    loadWithdrawTags();
  }

  public void loadWithdrawTags() {
    BTAccount.getInstance().fetchWithdrawRate(new WithdrawRateResponse(this));
  }

  public void loadAssets() {
    BTAccount.getInstance().fetchAssets(new WalletAssetsCallback(this));
  }

  public void loadPayway() {
    BTAccount.getInstance().fetchOtcAccount(new OtcAccountResponse(this));
  }

  @OnClick(R.id.btn_deposit)
  public void onDeposit(View v) {
    // Fast repeated taps are dropped, so only one deposit screen opens.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }

    Intent intent = new Intent(this, ProductCoinActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.btn_withdraw)
  public void onWithdraw(View v) {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }

    // Checks run in order. Without a logged-in account, nothing happens. Without real-name auth
    // (realauth other than 1), the auth prompt is shown. Without a bound payout account, the bind
    // prompt is shown. Only when all three pass does the dialog open.
    Account account = BTAccount.getInstance().getAccount();
    if (account == null) {
      return;
    }
    if (account.getRealauth() != 1) {
      LogicRongIM.getInstance().showRealAuthPrompt(v, "");
      return;
    }
    if (otcAccount == null) {
      LogicRongIM.getInstance().showBindAlipayPrompt(v);
      return;
    }
    WithdrawDialog dialog = new WithdrawDialog(WalletActivity.this);
    // The withdrawable amount is taken from the on-screen text, not from a stored number, so it
    // reflects whatever was last displayed.
    dialog.setWithdrawData(mCanWithdrawTv.getText().toString(), withdrawTags, otcAccount);
    dialog.showAtLocation(v, Gravity.CENTER, 0, 0);
  }

  @OnClick(R.id.iv_caution)
  public void onCaution(View v) {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }

    // The current coinBalance is formatted with NumberUtil and inserted into the str_coin_info
    // template.
    String msg = String.format(getString(R.string.str_coin_info), NumberUtil.decimalFormatForPlaces(-1).format(coinBalance));

    PromptWindow myself = new PromptWindow(WalletActivity.this);
    myself.showTitle(getString(R.string.str_tips));
    myself.showContent(msg);
    myself.showOkButton(getString(R.string.str_confirm));
    myself.showCloseButton("");
    myself.showAtLocation(v, Gravity.CENTER, 0, 0);
    // The listener receives the window itself, so the OK button acts on this particular prompt.
    myself.getOkButton().setOnClickListener(new WalletPromptDismissListener(this, myself));
  }


  @Override
  public void onMessage(String action) {
    // TextUtils.equals accepts null. A null or unrecognised action matches neither branch, so
    // nothing is reloaded.
    if (TextUtils.equals("updateAssets", action)) {
      loadAssets();
    } else if (TextUtils.equals("updatePayway", action)) {
      loadPayway();
    }
  }


  //get and set...
  public static Assets setAssets(WalletActivity activity, Assets value) {
    // Assignment expressions: each setter stores the value and returns it, so a caller can assign
    // and use it in one step.
    return activity.assets = value;
  }

  public static OTCAccount setOtcAccount(WalletActivity activity, OTCAccount value) {
    return activity.otcAccount = value;
  }

  public static double getCoinBalance(WalletActivity activity) {
    return activity.coinBalance;
  }

  public static double setCoinBalance(WalletActivity activity, double value) {
    return activity.coinBalance = value;
  }

  public static Assets getAssets(WalletActivity activity) {
    return activity.assets;
  }

  public static OTCAccount getOtcAccount(WalletActivity activity) {
    return activity.otcAccount;
  }

  /**
   * Accepts a raw List and stores it in the WithdrawTag-typed field with no element check.
   */
  public static List setWithdrawTags(WalletActivity activity, List value) {
    return activity.withdrawTags = value;
  }

}
