package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import io.rong.imlib.RongIMClient;

/**
 * Handles the result of the flag update sent by MeetingAcceptListener with false.
 */
public class SignupAcceptCallback implements IResponse<String> {
    public final MeetingAcceptListener listener;

    public SignupAcceptCallback(MeetingAcceptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String state, String message, String response) {
        // Dismissed before the state check, so the dialog closes on success and on failure.
        XLoadingDialog.with(MessageAdapter.getContext(listener.adapter)).dismiss();

        // Success needs both state "OK" and message "Success". Anything else shows the server
        // message as an error.
        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            XToast.showSuccess(MessageAdapter.getContext(listener.adapter).getString(R.string.str_signup_status_accepted));
            listener.holder.actionYesText.setEnabled(false);
            listener.holder.actionYesText.setText(R.string.str_signup_status_accepted);
            listener.holder.actionNoText.setVisibility(View.GONE);
            // Stores "accepted" on the message so the state is kept with it.
            RongIMClient.getInstance().setMessageExtra(listener.message.getMessageId(), "accepted", null);
        } else {
            XToast.showError(message);
        }
    }
}
