/*
 * On click, starts a chat discussion by calling the post chat dialog's no-argument
 * createChatDiscussion.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PostChatDialog;

public class PostChatSendListener implements View.OnClickListener
{
    public final PostChatDialog dialog;

    public PostChatSendListener(PostChatDialog dialog)
    {
        this.dialog=dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.createChatDiscussion();
    }
}
