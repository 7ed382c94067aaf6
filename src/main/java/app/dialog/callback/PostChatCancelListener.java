/*
 * Dismisses the post chat dialog when the view this listener is set on is clicked.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PostChatDialog;

public class PostChatCancelListener implements View.OnClickListener
{
    public final PostChatDialog dialog;

    public PostChatCancelListener(PostChatDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
