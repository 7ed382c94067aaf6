package app.events;

import android.text.TextUtils;

import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;

/**
 * Result of the account refresh that SplashActivity starts for a stored session. A refreshed
 * account with its sex set routes on like a live session; anything else goes to login, the same
 * rule checkLoginAndRoute applies.
 */
public class SplashAccountResponse implements IResponse<Account> {

    public final SplashActivity activity;

    public SplashAccountResponse(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Account account) {
        if (TextUtils.equals(code, "OK") && account != null && account.getSex() != 0) {
            SplashActivity.routeDeepLinkFrom(activity, true);
        } else {
            SplashActivity.goToLoginFrom(activity);
        }
    }
}
