/*
 * Finds the back icon, a relative layout and a text view in the given root and stores them in the
 * matching ContractUsActivity fields. The views are found by the ids iv_back, rl_contract_a and
 * tv_contract_a. unbind clears those fields and drops the activity reference, so a second call
 * throws.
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

public class ContractUsActivity_ViewBinding implements Unbinder {
    public ContractUsActivity target;

    @UiThread
    public ContractUsActivity_ViewBinding(ContractUsActivity target) {
        // The one-argument form searches the whole window decor view of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractUsActivity_ViewBinding(ContractUsActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        target.mContractARl = Utils.findRequiredViewAsType(source, R.id.rl_contract_a, "field 'mContractARl'", RelativeLayout.class);
        target.mContractATv = Utils.findRequiredViewAsType(source, R.id.tv_contract_a, "field 'mContractATv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractUsActivity target = this.target;
        // Because target is nulled right after this check, any later unbind call fails here
        // instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mContractARl = null;
        target.mContractATv = null;
    }
}
