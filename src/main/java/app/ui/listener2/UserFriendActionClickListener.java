package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * Confirm button of a friend prompt. It closes the window, shows a loading dialog and sends
 * fetchVerify for this user.
 */
public class UserFriendActionClickListener implements View.OnClickListener {

    public final UserFriendAdapter adapter;
    public final PromptWindow window;
    public final UserInfo info;

    public UserFriendActionClickListener(UserFriendAdapter adapter, PromptWindow window, UserInfo info) {
        this.adapter = adapter;
        this.window = window;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();

        // Shown before the request is sent, so it covers the whole round trip.
        XLoadingDialog.with(UserFriendAdapter.getContext(adapter)).show();
        BTSweet.getInstance().fetchVerify(info.getAccount_id(), new BreakFriendResponse(this));
    }
}
