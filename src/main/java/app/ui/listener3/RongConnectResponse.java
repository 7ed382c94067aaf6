package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Fresh account for the "me" tab. Its RongIM token starts the IM: LogicRongIM registers its
 * modules and listeners, then the connection is made with ChatConnectCallback.
 */
public class RongConnectResponse implements IResponse<Account> {
    public final UserFragment fragment;
    public Account account;

    public RongConnectResponse(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, Account data) {
        if (fragment.isDestroyed()) return;
        if (!TextUtils.equals(code, "OK") || !TextUtils.equals(msg, "Success") || data == null) {
            return;
        }
        account = data;
        fragment.showAccount(data);

        // A live connection of this account is kept as it is.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                && TextUtils.equals(data.getUid(), RongIM.getInstance().getCurrentUserId())) return;
        // An account signed in on this run has no IM token yet: it is asked from the server.
        if (TextUtils.isEmpty(data.getRM_Token())) {
            BTAccount.getInstance().getIMToken(new IMTokenResponse(this));
            return;
        }
        connect(data.getRM_Token());
    }

    public void connect(String token) {
        LogicRongIM.getInstance().init(token);
        RongIM.connect(token, new ChatConnectCallback(this, account.getUid()));
    }
}
