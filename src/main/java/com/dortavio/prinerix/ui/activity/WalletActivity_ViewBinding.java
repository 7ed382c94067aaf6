/*
 * Connects WalletActivity to its layout. The constructor looks up eight required views and stores
 * them in the activity's fields. It then finds three clickable views, attaches a listener to each,
 * and keeps those views so unbind can detach them. unbind clears the activity fields and the
 * listeners, drops the target, and may run only once per binding. The binding must be built on the
 * UI thread once the activity's views exist, because every lookup searches the current view tree.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.WalletCautionClickListener;
import app.ui.listener.WalletDepositClickListener;
import app.ui.listener.WalletWithdrawClickListener;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    public WalletActivity target;

    /**
     * These three views are held only so unbind can remove the click listeners attached in the
     * constructor.
     */
    public View cautionView;
    public View depositView;
    public View withdrawView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Searches the whole window through its decor view, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        // Each ButterKnife lookup throws if the id is absent or the view has a different type, and
        // the quoted string names the field in that error. A layout change that drops one of these
        // ids therefore breaks binding at start-up.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        target.mMyCoinTv = Utils.findRequiredViewAsType(source, R.id.tv_my_coin_value, "field 'mMyCoinTv'", TextView.class);
        target.mCanWithdrawTv = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_value, "field 'mCanWithdrawTv'", TextView.class);
        target.mBindStateTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'mBindStateTv'", TextView.class);
        target.mPaywayRl = Utils.findRequiredViewAsType(source, R.id.rl_bind_payway, "field 'mPaywayRl'", RelativeLayout.class);
        target.mPropsShopRl = Utils.findRequiredViewAsType(source, R.id.rl_props_shop, "field 'mPropsShopRl'", RelativeLayout.class);
        target.mMyPropsRl = Utils.findRequiredViewAsType(source, R.id.rl_my_props, "field 'mMyPropsRl'", RelativeLayout.class);
        target.mBillRl = Utils.findRequiredViewAsType(source, R.id.rl_bill, "field 'mBillRl'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_caution, "method 'onCaution'");
        cautionView = view;
        // Each listener receives both this binding and the activity.
        view.setOnClickListener(new WalletCautionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_deposit, "method 'onDeposit'");
        depositView = view;
        view.setOnClickListener(new WalletDepositClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onWithdraw'");
        withdrawView = view;
        view.setOnClickListener(new WalletWithdrawClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second call to unbind ends here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mMyCoinTv = null;
        target.mCanWithdrawTv = null;
        target.mBindStateTv = null;
        target.mPaywayRl = null;
        target.mPropsShopRl = null;
        target.mMyPropsRl = null;
        target.mBillRl = null;

        // Clearing the listeners drops the references the views hold to this binding and the
        // activity.
        cautionView.setOnClickListener(null);
        cautionView = null;
        depositView.setOnClickListener(null);
        depositView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
    }
}
