/*
 * Runs after the IM connection attempt made for the user page. On success it tells the extension
 * module, installs the user info provider and fills the IM user cache with the signed-in account
 * and five fixed-id entries. On an incorrect token it asks the page for page 1, but only while the
 * page's first-load flag is set.
 */
package app.ui.listener3;

import android.net.Uri;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IExternalModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class ChatConnectCallback extends RongIMClient.ConnectCallbackEx {
    /**
     * Gives access to the page (through its fragment) and to the signed-in account that onSuccess
     * reads.
     */
    public final RongConnectResponse session;
    public final String userId;

    public ChatConnectCallback(RongConnectResponse rongConnectResponse, String userId) {
        this.session = rongConnectResponse;
        this.userId = userId;
    }

    @Override
    public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

    }

    @Override
    public void onTokenIncorrect() {
        // The first-load flag is cleared before page 1 is requested, so a repeated token failure
        // does not request again unless the flag is set somewhere else.
        if (UserFragment.getFirstLoad(session.fragment)) {
            UserFragment.setFirstLoad(session.fragment, false);
            UserFragment.requestPageOf(session.fragment, 1);
        }
    }

    @Override
    public void onSuccess(String s) {
        // The module may be absent, and it is told the connected user id only when present.
        IExternalModule externalModule = LogicRongIM.getInstance().getExtensionModule();
        if (externalModule != null) {
            externalModule.onConnected(userId);
        }
        // The provider returns null for every id, and the second argument asks the IM kit to cache
        // user info.
        RongIM.setUserInfoProvider(new UserInfoProviderImpl(this), true);
        // The account's 300 avatar URL is parsed into the avatar Uri for the current user's cache
        // entry.
        UserInfo userInfo = new UserInfo(session.account.getUid(), session.account.getAccountName(), Uri.parse(session.account.getAvatar_300()));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        // 内置会话账号的显示信息，头像沿用当前用户的头像
        UserInfo touchUser = new UserInfo("1001", BaseApplication.getInstance().getString(R.string.str_message_touch), Uri.parse(session.account.getAvatar_300()));
        // Each of these entries takes its display name from a string resource and reuses the
        // current account's 300 avatar.
        UserInfo datingUser = new UserInfo("1002", BaseApplication.getInstance().getString(R.string.str_message_dating), Uri.parse(session.account.getAvatar_300()));
        UserInfo interUser = new UserInfo("1003", BaseApplication.getInstance().getString(R.string.str_message_interactive), Uri.parse(session.account.getAvatar_300()));
        UserInfo systemUser = new UserInfo("1004", BaseApplication.getInstance().getString(R.string.str_message_system), Uri.parse(session.account.getAvatar_300()));
        UserInfo chatRoomUser = new UserInfo("2001", BaseApplication.getInstance().getString(R.string.str_paomian), Uri.parse(session.account.getAvatar_300()));
        RongIM.getInstance().refreshUserInfoCache(touchUser);
        RongIM.getInstance().refreshUserInfoCache(datingUser);
        RongIM.getInstance().refreshUserInfoCache(interUser);
        RongIM.getInstance().refreshUserInfoCache(systemUser);
        RongIM.getInstance().refreshUserInfoCache(chatRoomUser);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
