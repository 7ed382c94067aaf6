/*
 * Copies user profiles fetched from the server into the IM kit's user info cache. Each entry
 * becomes a kit UserInfo holding the account id as text, the name, and the avatar_168 URL parsed
 * as a Uri.
 */
package app.chat;

import android.net.Uri;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imkit.RongIM;

import java.util.List;

/**
* info from remote for refresh rong cache
*/
public class UserInfoCacheResponse implements IResponse<List<UserInfo>> {
    public final LogicRongIM im;

    /**
     * constructor
     * @param im the im
     */
    public UserInfoCacheResponse(LogicRongIM im) {
        this.im = im;
    }


    @Override
    public void onResponse(String status,String errorMessage, List<UserInfo> response) {
        // A null or empty list leaves the cache unchanged.
        if(response == null){
            return;
        }
        if(response.size() == 0){
            return;
        }
        for (UserInfo userInfo : response) {
            // The long id is turned into text by string concatenation, so 42 becomes "42",
            // matching the kit's string user ids.
            io.rong.imlib.model.UserInfo newUserInfo = new io.rong.imlib.model.UserInfo(
                    userInfo.getAccount_id()+"",
                    userInfo.getName(),
                    Uri.parse(userInfo.getAvatar_168()));
            RongIM.getInstance().refreshUserInfoCache(newUserInfo);
        }
    }
}
