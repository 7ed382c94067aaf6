/*
 * Applies the withdraw rate reply on the wallet screen: it stores the rate as the coin balance and
 * the levels as withdraw tags, then shows the withdrawable amount as the assets' with_coin divided
 * by that rate, rounded to two places.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.WithdrawRate;
import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;

public class WithdrawRateResponse implements IResponse<WithdrawRate> {
    private final WalletActivity activity;

    public WithdrawRateResponse(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, WithdrawRate withdrawRate) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (withdrawRate != null) {
                WalletActivity.setCoinBalance(activity, withdrawRate.getRate());
                WalletActivity.setWithdrawTags(activity, withdrawRate.getLevels());
            }

            // Runs even when the reply had no rate, using the balance stored before; no assets or
            // a balance of zero or less skips it, so the division never sees zero. E.g. 150 at a
            // rate of 7.5 shows 20.
            if (WalletActivity.getAssets(activity) != null && WalletActivity.getCoinBalance(activity) > 0) {
                double coin = MathHelper.scaleDouble(
                        MathHelper.divideDouble(MathHelper.toScaledDouble(WalletActivity.getAssets(activity).getWith_coin()), WalletActivity.getCoinBalance(activity)), 2);
                activity.mCanWithdrawTv.setText(NumberUtil.decimalFormatForPlaces(-1).format(coin));
            }
        }
    }
}
