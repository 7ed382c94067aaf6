/*
 * Last step of opening a chat on a post. After the server accepts the discussion id, it opens an
 * anonymous chat in that discussion under the post author's name. It then inserts the post text as
 * an incoming message from the author, tells radar listeners to refresh post chats and closes
 * PostChatDialog. Dialog and post are reached through the PostChatRetryCallback that made the
 * request.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.PostChatDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 讨论组提交到动态成功后，打开匿名聊天并插入动态内容
 */
public class PostChatSendCallback implements IResponse<Void> {
    public final PostChatRetryCallback callback;
    public final String discussionId;

    public PostChatSendCallback(PostChatRetryCallback callback, String s) {
        this.callback = callback;
        discussionId = s;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // Any reply other than code "OK" with message "Success" only shows the message, and the
        // dialog stays open.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // 匿名讨论组
            LogicRongIM.getInstance().startAnonymousChat(PostChatDialog.getActivity(callback.dialog), discussionId, PostChatDialog.getPost(callback.dialog).getAccount_name());

            // 将动态内容作为收到的消息插入讨论组
            TextMessage content = TextMessage.obtain(PostChatDialog.getPost(callback.dialog).getPost());
            Message.ReceivedStatus status = new Message.ReceivedStatus(1);
            // The sender id is the post author's account id as a String, so the post appears as
            // sent by its author.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.DISCUSSION, discussionId, PostChatDialog.getPost(callback.dialog).getAccount_id() + "", status, content, null);
            // The "refreshPostChats" key must match what radar listeners check for.
            LogicRadar.getInstance().notifyListeners("refreshPostChats");
            callback.dialog.dismiss();
        } else {
            // 失败提示
            XToast.showError(message);
        }
    }
}
