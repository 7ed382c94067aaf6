/*
 * Shows wallet assets once they load. On success a non-null result is stored on the activity and
 * its coin amount is shown, then a withdrawable amount is computed and shown. A destroyed activity
 * or a failed request changes nothing, so the old values stay on screen.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Assets;
import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;

public class WalletAssetsCallback implements IResponse<Assets> {

    private final WalletActivity activity;

    public WalletAssetsCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Assets assets) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (assets != null) {
                WalletActivity.setAssets(activity, assets);
                this.activity.mMyCoinTv.setText(assets.getCoin_amount());
            }
            // A null result falls back to the assets stored earlier. A coin balance of zero or
            // less skips this step, so the balance only reaches divideDouble as a positive
            // divisor. with_coin goes through toScaledDouble, is divided by the balance and is
            // scaled to 2 places.
            if (WalletActivity.getAssets(activity) != null && WalletActivity.getCoinBalance(activity) > 0) {
                double canWithdrawAmount = MathHelper.scaleDouble(MathHelper.divideDouble(
                        MathHelper.toScaledDouble(WalletActivity.getAssets(activity).getWith_coin()),
                        WalletActivity.getCoinBalance(activity)), 2);
                this.activity.mCanWithdrawTv.setText(NumberUtil.decimalFormatForPlaces(-1).format(canWithdrawAmount));
            }
        }
    }
}
