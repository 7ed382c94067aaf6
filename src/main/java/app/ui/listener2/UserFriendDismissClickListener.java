package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

/**
 * Cancel button of the friend prompt. It closes the window and sends no request.
 */
public class UserFriendDismissClickListener implements View.OnClickListener {

    public final UserFriendAdapter adapter;
    public final PromptWindow window;

    public UserFriendDismissClickListener(UserFriendAdapter adapter, PromptWindow window) {
        this.adapter = adapter;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
