/*
 * Copies user profiles returned by the server into the Rong IM user info cache, so chat views can
 * show each account's name and avatar. Nothing happens once the chat fragment is destroyed, or
 * when the list is null or empty.
 */
package app.ui.listener3;

import android.net.Uri;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.ChatFragment;

import io.rong.imkit.RongIM;

import java.util.List;

public class UserInfoResponse implements IResponse<List<UserInfo>>
{
    public final ChatFragment fragment;

    public UserInfoResponse(ChatFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<UserInfo> infos)
    {
        if (this.fragment.isDestroyed())
        {
            return;
        }

        if (infos == null || infos.size() == 0)
        {
            return;
        }

        for (UserInfo info : infos)
        {
            // The account id is turned into its string form as the Rong user id, so account 42
            // becomes "42", and the avatar URL is parsed into a Uri.
            io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo("" + info.getAccount_id(), info.getName(), Uri.parse(info.getAvatar_168()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }
}
