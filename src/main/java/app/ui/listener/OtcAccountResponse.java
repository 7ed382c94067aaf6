/*
 * Handles the OTC account lookup for the wallet screen, storing any returned account on the
 * activity and showing whether one is bound.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.OTCAccount;
import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.tlink.prinerix.R;

public class OtcAccountResponse implements IResponse<OTCAccount> {
    private final WalletActivity activity;

    public OtcAccountResponse(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, OTCAccount otcAccount) {
        // Replies that arrive after the activity is destroyed are dropped so no view is touched.
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        // Both code "OK" and msg "Success" are needed; any other pair, or success with no account,
        // shows not-bound and leaves the stored account unchanged.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (otcAccount != null) {
                WalletActivity.setOtcAccount(this.activity, otcAccount);
                this.activity.mBindStateTv.setText(R.string.str_binded);
            } else {
                this.activity.mBindStateTv.setText(R.string.str_not_bind);
            }
        } else {
            this.activity.mBindStateTv.setText(R.string.str_not_bind);
        }
    }
}
