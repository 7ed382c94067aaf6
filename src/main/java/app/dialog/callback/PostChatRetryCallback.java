/*
 * Discussion-creation callback that carries its attempt number. Failure posts a
 * PostChatRetryRunnable to the content text view, which 100 ms later asks the dialog to create the
 * discussion again. Success sends the discussion id and post id to BTSweet.fetchChat, and
 * PostChatSendCallback handles the reply.
 */
package app.dialog.callback;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.ui.dialog.PostChatDialog;

import io.rong.imlib.RongIMClient;

/**
 * 创建讨论组回调：失败时延时 100ms 重试，成功后将讨论组 id 提交到动态
 */
public class PostChatRetryCallback extends RongIMClient.CreateDiscussionCallback {
    public final PostChatDialog dialog;
    /**
     * Attempt number passed on so the next try gets retryCount plus one.
     */
    public final int retryCount;

    public PostChatRetryCallback(PostChatDialog dialog, int retryCount) {
        this.dialog = dialog;
        this.retryCount = retryCount;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // Without a content text view there is nowhere to post, so no retry is scheduled.
        if (PostChatDialog.getContentText(dialog) != null) {
            PostChatDialog.getContentText(dialog).postDelayed(new PostChatRetryRunnable(this), 100);
        }
    }

    @Override
    public void onSuccess(String s) {
        BTSweet.getInstance().fetchChat(PostChatDialog.getPost(dialog).getPost_id(), s, new PostChatSendCallback(this, s));
    }
}
