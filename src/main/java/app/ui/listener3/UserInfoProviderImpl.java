/*
 * A user info provider for the IM kit that returns null for every user id. It keeps the connect
 * callback that created it but never reads it.
 */
package app.ui.listener3;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class UserInfoProviderImpl implements RongIM.UserInfoProvider {
    public final ChatConnectCallback connectCallback;

    public UserInfoProviderImpl(ChatConnectCallback chatConnectCallback) {
        this.connectCallback = chatConnectCallback;
    }

    @Override
    public UserInfo getUserInfo(String s) {
        return null;
    }
}
