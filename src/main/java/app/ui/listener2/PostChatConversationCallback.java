/*
 * A RongIMClient callback that fills the status and time texts of one post chat row from a
 * conversation lookup. If the lookup fails or finds no conversation, the row shows the chat's post
 * info and the adapter writes its created time. Otherwise the row shows a preview of the latest
 * message and the conversation's most recent time.
 */
package app.ui.listener2;

import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class PostChatConversationCallback extends RongIMClient.ResultCallback<Conversation> {
    private final SCPostChatAdapter adapter;
    private final SCPostChatAdapter.UserViewHolder holder;
    private final PostChat chat;

    public PostChatConversationCallback(SCPostChatAdapter adapter, SCPostChatAdapter.UserViewHolder holder, PostChat chat) {
        this.adapter = adapter;
        this.holder = holder;
        this.chat = chat;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Error fallback: the post info and created time take the place of a message preview.
        this.holder.statusText.setText(this.chat.getPost_info());
        this.adapter.setCreatedTime(this.chat, this.holder.limitText);
    }

    @Override
    public void onSuccess(Conversation conversation) {
        // The same fallback applies when the lookup succeeds but returns no conversation.
        if (conversation == null) {
            this.holder.statusText.setText(this.chat.getPost_info());
            this.adapter.setCreatedTime(this.chat, this.holder.limitText);
            return;
        }

        MessageContent messageContent = conversation.getLatestMessage();
        // Text messages show their own content, and both voice message types share one fixed
        // label. Images get another label, and any other type gets a generic label. That includes
        // a null latest message, because instanceof is false for null.
        if (messageContent instanceof TextMessage) {//文本消息
            this.holder.statusText.setText(((TextMessage)messageContent).getContent());
        } else if (messageContent instanceof HQVoiceMessage || messageContent instanceof VoiceMessage) {
            this.holder.statusText.setText("[语音消息]");
        } else if (messageContent instanceof ImageMessage) {//图片消息
            this.holder.statusText.setText("[图片]");
        } else {
            this.holder.statusText.setText("[会话消息]");
        }
        // The later of the received and sent times is shown, for example received 1000 and sent
        // 2000 gives 2000.
        long when = conversation.getReceivedTime() > conversation.getSentTime() ? conversation.getReceivedTime() : conversation.getSentTime();
        String time = RongDateUtils.getConversationListFormatDate(when, SCPostChatAdapter.getContext(this.adapter));
        this.holder.limitText.setText(time);
    }
}
