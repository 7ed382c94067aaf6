// Stand-in for the RongIM kit's RongMentionManager: @-mentions in group/discussion input. The stand-in
// keeps the mentioned user ids per conversation and asks the listener first.
package io.rong.imkit.mention;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private final Map<String, List<String>> mentioned = new HashMap<>();
    private IAddMentionedMemberListener listener;

    public static RongMentionManager getInstance() { return INSTANCE; }

    public void setAddMentionedMemberListener(IAddMentionedMemberListener listener) { this.listener = listener; }

    public void mentionMember(Conversation.ConversationType type, String targetId, String userId) {
        if (type == null || targetId == null || userId == null) return;
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (listener != null && info != null && listener.onAddMentionedMember(info, 1)) return;
        String key = type.getValue() + "/" + targetId;
        List<String> ids = mentioned.get(key);
        if (ids == null) {
            ids = new ArrayList<>();
            mentioned.put(key, ids);
        }
        if (!ids.contains(userId)) ids.add(userId);
    }
}
