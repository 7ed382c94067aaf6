/*
 * Calls startChat on the post chat dialog when the view this listener is set on is clicked.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PostChatDialog;

public class PostChatSubmitListener implements View.OnClickListener
{
    public final PostChatDialog dialog;

    public PostChatSubmitListener(PostChatDialog dialog)
    {
        this.dialog=dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.startChat();
    }
}
