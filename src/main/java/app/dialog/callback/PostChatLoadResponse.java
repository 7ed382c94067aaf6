/*
 * Applies a loaded post to the post chat dialog. On a successful reply it copies the chat flags
 * and chat id into the dialog's own post, shows the post text, and chooses which action text is
 * visible.
 */
package app.dialog.callback;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.dialog.PostChatDialog;

public class PostChatLoadResponse implements IResponse<Post>
{
    public final PostChatDialog dialog;

    public PostChatLoadResponse(PostChatDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onResponse(String code, String message, Post result) {
        // Requires code "OK", message "Success" and a non-null result; otherwise nothing in the
        // dialog changes.
        if (TextUtils.equals(code, "OK")
                && TextUtils.equals(message, "Success")
                && result!= null)
        {
            PostChatDialog.getPost(dialog).setHave_chat(result.isHave_chat());
            PostChatDialog.getPost(dialog).setIs_friend(result.isIs_friend());
            PostChatDialog.getPost(dialog).setChat_id(result.getChat_id());

            // The text comes from the dialog's existing post, because only the chat fields were
            // copied over from the result.
            PostChatDialog.getContentText(dialog).setText(PostChatDialog.getPost(dialog).getPost());

            // Continue-chat shows when a chat already exists or the author is already a friend.
            // Reply shows only when both are false, so have_chat false and is_friend false give
            // reply visible and continue-chat gone.
            if(PostChatDialog.getPost(dialog).isHave_chat()){
                // 继续聊天
                PostChatDialog.getContinueChatText(dialog).setVisibility(View.VISIBLE);
                PostChatDialog.getReplyText(dialog).setVisibility(View.GONE);
            }else{
                if(PostChatDialog.getPost(dialog).isIs_friend()){
                    // 已是好友
                    PostChatDialog.getContinueChatText(dialog).setVisibility(View.VISIBLE);
                    PostChatDialog.getReplyText(dialog).setVisibility(View.GONE);
                }else{
                    // 群聊，回复
                    PostChatDialog.getContinueChatText(dialog).setVisibility(View.GONE);
                    PostChatDialog.getReplyText(dialog).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
