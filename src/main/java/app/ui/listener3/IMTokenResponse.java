package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;

/**
 * The IM token from the server: kept on the account, then RongConnectResponse connects with it.
 */
public class IMTokenResponse implements IResponse<String> {
    public final RongConnectResponse session;

    public IMTokenResponse(RongConnectResponse session) {
        this.session = session;
    }

    @Override
    public void onResponse(String code, String msg, String token) {
        if (!TextUtils.equals(code, "OK") || TextUtils.isEmpty(token)) return;
        session.account.setRM_Token(token);
        session.connect(token);
    }
}
