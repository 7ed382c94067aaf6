/*
 * Handles the agree button on a request notice row. A click on a category 15 row shows a loading
 * dialog and calls BTMarket.updateUserFlag with true for the sender's id, and this same object
 * receives the answer in onResponse. On success the agree button becomes a disabled "accepted"
 * label and the reject button is hidden. "agreed" is then written to the message, both in memory
 * and through RongIMClient.setMessageExtra. On failure the returned message is shown as an error
 * toast.
 */
package com.dortavio.prinerix.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.MessageCommentAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Agree button of a private-photo request (category 15): opens the photos to the sender. The answer is stored on the message, so the row keeps its state.
 */
public class CommentAgreeListener implements View.OnClickListener, IResponse<String> {
    public final MessageCommentAdapter adapter;
    public final int category;
    public final UserInfo userInfo;
    public final MessageCommentAdapter.MeetingViewHoldwe holder;
    public final Message message;

    public CommentAgreeListener(MessageCommentAdapter adapter, int category, UserInfo userInfo, MessageCommentAdapter.MeetingViewHoldwe holder, Message message) {
        this.adapter = adapter;
        this.category = category;
        this.userInfo = userInfo;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Any other category returns here, before the dialog is shown, so no dialog is opened for
        // a click that sends nothing.
        if (category != 15) return;
        XLoadingDialog.with(MessageCommentAdapter.getContext(adapter)).show();
        // The sender id must parse as a decimal long; Long.parseLong throws on anything else.
        BTMarket.getInstance().updateUserFlag(Long.parseLong(userInfo.getUserId()), true, this);
    }

    @Override
    public void onResponse(String code, String msg, String data) {
        // Dismissed first on both outcomes, so the dialog opened in onClick is closed whatever the
        // answer.
        XLoadingDialog.with(MessageCommentAdapter.getContext(adapter)).dismiss();
        // Success needs both code "OK" and msg "Success"; a null code or msg compares unequal and
        // takes the error branch.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            holder.agreeButton.setEnabled(false);
            holder.agreeButton.setText(R.string.str_signup_status_accepted);
            holder.agreeButton.setVisibility(View.VISIBLE);
            holder.rejectButton.setVisibility(View.GONE);
            // The in-memory Message is updated as well as the stored one, so this object matches
            // the store without being reloaded.
            message.setExtra("agreed");
            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "agreed", null);
        } else {
            XToast.showError(msg);
        }
    }
}
