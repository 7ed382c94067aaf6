// Stand-in for the RongIM kit's RongUserInfoManager: the user-info cache (filled by refreshUserInfoCache,
// else asked of the app's UserInfoProvider).
package io.rong.imkit.userInfoCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new ConcurrentHashMap<>();

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && RongIM.getUserInfoProvider() != null) {
            info = RongIM.getUserInfoProvider().getUserInfo(userId);
            if (info != null && RongIM.isUserInfoCached()) users.put(userId, info);
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) users.put(info.getUserId(), info);
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        // Nothing fills groupUsers in this stub, so this always gives null, whereas the RongIM kit
        // asks the app's GroupUserInfoProvider.
        return groupUsers.get(groupId + "/" + userId);
    }
}
