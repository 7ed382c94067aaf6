/*
 * RongIM discussion-creation callback for PostChatDialog. On success the new discussion id and the
 * post id go to BTSweet.fetchChat, and PostChatSendResponse handles the reply. On failure an
 * InputTextShowTask is posted to the dialog's content text view to run after 100 ms.
 */
package app.dialog.callback;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.ui.dialog.PostChatDialog;

import io.rong.imlib.RongIMClient;

/**
 * 创建讨论组回调：失败时延时 100ms 处理，成功后将讨论组 id 提交到动态
 */
public class PostChatDiscussionCallback extends RongIMClient.CreateDiscussionCallback {
    public final PostChatDialog dialog;

    public PostChatDiscussionCallback(PostChatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // With no content text view, failure posts nothing.
        if (PostChatDialog.getContentText(dialog) != null) {
            PostChatDialog.getContentText(dialog).postDelayed(new InputTextShowTask(this), 100);
        }
    }

    @Override
    public void onSuccess(String s) {
        BTSweet.getInstance().fetchChat(PostChatDialog.getPost(dialog).getPost_id(), s, new PostChatSendResponse(this, s));
    }
}
