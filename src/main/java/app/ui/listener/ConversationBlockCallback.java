/*
 * Handles the server reply to a block request from the conversation screen: hides the loading
 * dialog, and on success marks the chat partner's user info as blocked.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class ConversationBlockCallback implements IResponse<Void> {
    public final ConversationActivity activity;

    public ConversationBlockCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String info, Void v) {
        XLoadingDialog.with(activity).dismiss();
        // Success needs code "OK" together with info "Success"; any other pair, including nulls,
        // shows info as an error toast.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(info, "Success")) {
            ConversationActivity.getUserInfo(activity).setIsblack(true);
            XToast.showSuccess(activity.getString(R.string.str_block_succeed));
        } else {
            XToast.showError(info);
        }
    }

}
