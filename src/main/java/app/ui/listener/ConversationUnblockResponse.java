/*
 * Handles the reply to an unblock request on the conversation screen, clearing the stored user's
 * black flag and showing a toast for the outcome.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class ConversationUnblockResponse implements IResponse<Void> {

    public final ConversationActivity activity;

    public ConversationUnblockResponse(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // Dismissed first, so the loading dialog closes on success and on failure alike.
        XLoadingDialog.with(activity).dismiss();
        // Success needs both code OK and message Success; any other pair, including null values,
        // shows the server message as an error.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            ConversationActivity.getUserInfo(activity).setIsblack(false);
            XToast.showSuccess(activity.getString(R.string.str_unblock_succeed));
        } else {
            XToast.showError(message);
        }
    }
}
