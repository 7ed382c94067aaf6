/*
 * Handles the reply to an unblock request and mirrors BlockUserCallback. On success it clears the
 * user's blocked flag, turns the button back into a block button and confirms with a toast;
 * otherwise it shows the server message as an error.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.widget.TextView;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserBlackAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UnblockUserCallback implements IResponse<Void> {
    public final UserBlackAdapter adapter;
    public final UserInfo userInfo;
    public final TextView button;

    public UnblockUserCallback(UserBlackAdapter adapter, UserInfo userInfo, TextView button) {
        this.adapter = adapter;
        this.userInfo = userInfo;
        this.button = button;
    }

    @Override
    public void onResponse(String state, String message, Void response) {
        // Dismissing first closes the loading dialog on either outcome.
        XLoadingDialog.with(UserBlackAdapter.getContext(adapter)).dismiss();

        // Both the state "OK" and the message "Success" are needed, and a null in either counts as
        // failure.
        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            userInfo.setIsblack(false);
            button.setText(R.string.str_block);
            XToast.showSuccess(UserBlackAdapter.getContext(adapter).getString(R.string.str_unblock_succeed));
        } else {
            XToast.showError(message);
        }
    }
}
