// Stand-in for the RongIM kit's MessageProviderUserInfoHelper: remembers which rows wait for which
// user's info, so a row can be redrawn when that info arrives.
package io.rong.imkit.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.MessageContent;

public class MessageProviderUserInfoHelper {
    private static final MessageProviderUserInfoHelper INSTANCE = new MessageProviderUserInfoHelper();
    private final Map<String, List<MessageContent>> waiting = new HashMap<>();

    public static MessageProviderUserInfoHelper getInstance() { return INSTANCE; }

    public void registerMessageUserInfo(MessageContent content, String userId) {
        if (userId == null) return;
        List<MessageContent> list = waiting.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            waiting.put(userId, list);
        }
        if (!list.contains(content)) list.add(content);
    }

    public boolean isCacheUserId(String userId) { return waiting.containsKey(userId); }

    /** The info for userId arrived: its rows no longer wait. */
    public void notifyMessageUpdate(String userId) { waiting.remove(userId); }
}
