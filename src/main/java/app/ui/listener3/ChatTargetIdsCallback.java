/*
 * Turns the IM client's conversation list into numeric target ids and asks ChatFragment to fetch
 * the matching users in batches of at most 20. Errors from the IM client are ignored.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.ui.fragment.ChatFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatTargetIdsCallback extends RongIMClient.ResultCallback<List<Conversation>> {

    public final ChatFragment fragment;

    public ChatTargetIdsCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (fragment.isDestroyed()) return;

        // Null conversations and blank target ids are skipped, and parseLong expects each target
        // id to be a decimal long. With 45 usable conversations the requests carry 20, 20 and then
        // 5 ids.
        if (conversations != null && conversations.size() != 0) {
            List<Long> targets = new ArrayList<Long>();
            for (Conversation conversation : conversations) {
                if (null != conversation && !TextUtils.isEmpty(conversation.getTargetId())) {
                    targets.add(Long.parseLong(conversation.getTargetId()));
                    if (targets.size() == 20) {
                        ChatFragment.requestMarketUsers(fragment, targets);
                        // The same list object is cleared and reused for the next batch as soon as
                        // requestMarketUsers returns.
                        targets.clear();
                    }
                }
            }
            // Sends the remainder when the count is not a multiple of 20; when it is a multiple,
            // nothing more is sent.
            if (targets.size() > 0) {
                ChatFragment.requestMarketUsers(fragment, targets);
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
