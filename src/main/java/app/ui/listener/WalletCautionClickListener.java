/*
 * Click handler for the caution action on WalletActivity. ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks and calls doClick only for accepted ones, which pass the view on to
 * onCaution.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity_ViewBinding;

public class WalletCautionClickListener extends DebouncingOnClickListener {

    public final WalletActivity_ViewBinding binding;
    public final WalletActivity activity;
    public WalletCautionClickListener(WalletActivity_ViewBinding walletActivity_viewBinding, WalletActivity walletActivity) {
        this.binding = walletActivity_viewBinding;
        this.activity = walletActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCaution(view);
    }
}
