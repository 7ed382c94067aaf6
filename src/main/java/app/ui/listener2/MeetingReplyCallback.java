/*
 * Handles the reply to the mark-read request from MeetingRejectListener. On success it relabels
 * the yes button as replied, shows a toast and records "replied" on the message. On failure it
 * shows the server message.
 */
package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import io.rong.imlib.RongIMClient;

public class MeetingReplyCallback implements IResponse<Void> {
    public final MeetingRejectListener listener;

    public MeetingReplyCallback(MeetingRejectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String state, String message, Void response) {
        XLoadingDialog.with(MessageAdapter.getContext(listener.adapter)).dismiss();

        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            listener.holder.actionYesText.setText(R.string.str_replied);
            XToast.showSuccess(MessageAdapter.getContext(listener.adapter).getString(R.string.str_replied));
            // Setting the extra on the in-memory message makes the listener's "replied" check stop
            // a second tap at once. setMessageExtra also stores the same value through the IM
            // client.
            listener.message.setExtra("replied");
            RongIMClient.getInstance().setMessageExtra(listener.message.getMessageId(), "replied", null);
        } else {
            XToast.showError(message);
        }
    }
}
