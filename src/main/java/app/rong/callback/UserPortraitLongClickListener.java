/*
 * Handles a long press on an avatar. It resolves user info as the tap handler does and, in group
 * chats, replaces the name with the member's group nickname. For sent messages it returns what the
 * behavior or click listener returns. For received messages a registered conversation listener may
 * claim the press; otherwise the sender is mentioned in group or discussion chats when that
 * feature resource is on.
 */
package app.rong.callback;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.tlink.prinerix.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class UserPortraitLongClickListener implements View.OnLongClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final UIMessage message;

    public UserPortraitLongClickListener(RongAnonymousMessageListAdapter adapter, UIMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {

        UserInfo info = message.getUserInfo();

        if (!TextUtils.isEmpty(message.getSenderUserId())) {

            if (info == null) {
                info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            }

            if (info == null) {
                info = new UserInfo(message.getSenderUserId(), null, null);
            }
        }

        if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
            GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(message.getTargetId(), message.getSenderUserId());
            // info is null only when the sender id is empty and the message carried no info; the
            // nickname is skipped then.
            if (groupUserInfo != null && !TextUtils.isEmpty(groupUserInfo.getNickname()) && info != null) {
                // This sets the name on whichever object info refers to, including one taken from
                // the message or the cache.
                info.setName(groupUserInfo.getNickname());
            }
        }

        if (message.getMessageDirection().equals(Message.MessageDirection.SEND)) {
            if (RongContext.getInstance().getConversationBehaviorListener() != null) {
                // This return value decides whether the long press counts as consumed.
                return RongContext.getInstance().getConversationBehaviorListener().onUserPortraitLongClick(RongAnonymousMessageListAdapter.getContext(adapter), message.getConversationType(), info);
            } else if (RongContext.getInstance().getConversationClickListener() != null) {
                return RongContext.getInstance().getConversationClickListener().onUserPortraitLongClick(RongAnonymousMessageListAdapter.getContext(adapter), message.getConversationType(), info, message.getTargetId());
            }
        } else {
            // The listener is tested by type: a behavior listener is asked only when the object is
            // not a click listener or the click listener returned false.
            Object listener = RongContext.getInstance().getConversationListener();
            if (listener != null && ((listener instanceof RongIM.ConversationClickListener
                    && ((RongIM.ConversationClickListener) listener).onUserPortraitLongClick(RongAnonymousMessageListAdapter.getContext(adapter), message.getConversationType(), info, message.getTargetId()))
                    || (listener instanceof RongIM.ConversationBehaviorListener
                    && ((RongIM.ConversationBehaviorListener) listener).onUserPortraitLongClick(RongAnonymousMessageListAdapter.getContext(adapter), message.getConversationType(), info)))) {
                return true;
            }

            // Private and other conversation types skip the mention even when the flag is on.
            if (RongContext.getInstance().getResources().getBoolean(R.bool.rc_enable_mentioned_message) && (message.getConversationType().equals(Conversation.ConversationType.GROUP) || message.getConversationType().equals(Conversation.ConversationType.DISCUSSION))) {
                RongMentionManager.getInstance().mentionMember(message.getConversationType(), message.getTargetId(), message.getSenderUserId());
            }

            // Presses on received messages are always consumed here, whether or not a mention was
            // made.
            return true;
        }

        // Reached for sent messages when neither listener is set.
        return true;
    }
}
