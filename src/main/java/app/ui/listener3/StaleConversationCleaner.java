/*
 * Callback for a query of local IM conversations. On success, each conversation is matched to a
 * loaded bottle by chat id and removed when isStale says that bottle has ended.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Removes the local DISCUSSION conversations of bottles that are closed or expired. Conversations
 * of other features are left alone. Runs after each bottle load, so it reloads nothing itself.
 */
public class StaleConversationCleaner extends RongIMClient.ResultCallback<List<Conversation>> {
    public final PaomianFragment fragment;

    public StaleConversationCleaner(PaomianFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (fragment.isDestroyed()) return;
        // With no conversation list or no bottles loaded yet there is nothing to match, so the
        // pass ends here.
        if (conversations == null || PaomianFragment.getBottles(fragment) == null) return;
        for (Conversation conversation : conversations) {
            for (Bottle bottle : PaomianFragment.getBottles(fragment)) {
                if (TextUtils.equals(bottle.getChat_id(), conversation.getTargetId()) && isStale(bottle)) {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.DISCUSSION, conversation.getTargetId(), null);
                    // One removal per conversation is enough, so the inner scan stops at the first
                    // stale bottle that matches.
                    break;
                }
            }
        }
    }

    public static boolean isStale(Bottle bottle) {
        int status = bottle.getStatus();
        return status == Bottle.BOTTLE_STATUS_CLOSED || status == Bottle.BOTTLE_STATUS_USER_CLOSED
                || status == Bottle.BOTTLE_STATUS_MINE_CLOSED || status == Bottle.BOTTLE_STATUS_EXPIRED;
    }

    /**
     * Errors are dropped, and local conversations stay as they are until the next run.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
