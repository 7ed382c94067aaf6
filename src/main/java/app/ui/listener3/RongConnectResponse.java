package app.ui.listener3;

import android.text.TextUtils;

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

        String token = data.getRM_Token();
        // Without a token there is nothing to connect with; a live connection is kept as it is.
        if (TextUtils.isEmpty(token)) return;
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) return;
        LogicRongIM.getInstance().init(token);
        RongIM.connect(token, new ChatConnectCallback(this, data.getUid()));
    }
}
