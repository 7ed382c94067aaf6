/*
 * Refreshes cached user data after the account is reloaded, reaching the activity through the
 * parent of the HeadImageResponse owner. A non-null account updates the RongIM user cache with its
 * id, name and avatar URI, then reloads the photo list. A null account does nothing, whatever the
 * status.
 */
package app.ui.listener;

import android.net.Uri;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * UserInfoActivity 修改头像后刷新账号信息的回调
 */
public class UserInfoRefreshResponse implements IResponse<Account> {
    public final HeadImageResponse owner;

    public UserInfoRefreshResponse(HeadImageResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String errno, String message, Account account) {
        if (account != null) {
            UserInfo userInfo = new UserInfo(account.getAccount_id() + "", account.getAccountName(), Uri.parse(account.getAvatar_168()));
            // 更新融云 User 缓存
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            // 加载相册列表
            UserInfoActivity.accessLoadPhotos(this.owner.parent.activity);
        }
    }
}
