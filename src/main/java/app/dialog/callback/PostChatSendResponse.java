/*
 * Completes creation of a post chat discussion. On success it opens an anonymous chat with the
 * target, seeds the conversation with the post text as an incoming message from the post's author,
 * tells listeners to refresh post chats, and dismisses the dialog.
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

public class PostChatSendResponse implements IResponse<Void>
{
    public final PostChatDiscussionCallback owner;
    public final String targetId;

    public PostChatSendResponse(PostChatDiscussionCallback owner,String targetId)
    {
        this.owner=owner;
        this.targetId=targetId;
    }

    @Override
    public void onResponse(String code, String message, Void result) {
        // On failure, the server message is shown as an error and the dialog stays open.
        if(TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")){
            LogicRongIM.getInstance().startAnonymousChat(
                    PostChatDialog.getActivity(owner.dialog),
                    targetId,
                    PostChatDialog.getPost(owner.dialog).getAccount_name()
            );
            // The post becomes the first message in the DISCUSSION conversation with id targetId.
            // The sender is the author's account id, turned into a String by appending "", and no
            // result callback is passed.
            TextMessage textMessage = TextMessage.obtain(PostChatDialog.getPost(owner.dialog).getPost());
            Message.ReceivedStatus status = new Message.ReceivedStatus(1);
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.DISCUSSION,
                    targetId,
                    PostChatDialog.getPost(owner.dialog).getAccount_id()+"",
                    status,
                    textMessage,
                    null);
            LogicRadar.getInstance().notifyListeners("refreshPostChats");
            owner.dialog.dismiss();
        } else{
            XToast.showError(message);
        }
    }
}
