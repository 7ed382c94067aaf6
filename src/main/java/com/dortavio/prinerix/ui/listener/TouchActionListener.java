/*
 * Reacts to the action label on an interaction notice row. In category 1, a message whose extra is
 * already "replied" only shows a toast. Otherwise a loading dialog opens and
 * BTMarket.markMessageRead is called with the notice's message id, with this object as the
 * callback. A successful answer changes the label to replied and stores "replied" on the message,
 * so the next tap takes the toast branch. Category 2 refreshes the IM user cache and opens a
 * private chat; any other category does nothing.
 */
package com.dortavio.prinerix.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.adapter.MessageTouchAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Action label of an interaction notice: category 1 replies once (the message is then marked
 * "replied"), category 2 opens a private chat with the sender.
 */
public class TouchActionListener implements View.OnClickListener, IResponse<Void> {
    public final MessageTouchAdapter adapter;
    public final int category;
    public final Message message;
    public final MessageExtra extra;
    public final MessageTouchAdapter.MeetingViewHoldwe holder;
    public final UserInfo userInfo;

    public TouchActionListener(MessageTouchAdapter adapter, int category, Message message, MessageExtra extra, MessageTouchAdapter.MeetingViewHoldwe holder, UserInfo userInfo) {
        this.adapter = adapter;
        this.category = category;
        this.message = message;
        this.extra = extra;
        this.holder = holder;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        if (category == 1) {
            // This check runs before any request, so once "replied" is stored a further tap never
            // calls markMessageRead again.
            if (TextUtils.equals(message.getExtra(), "replied")) {
                XToast.showPlain(MessageTouchAdapter.getContext(adapter).getString(R.string.str_replied));
                return;
            }
            XLoadingDialog.with(MessageTouchAdapter.getContext(adapter)).show();
            // extra must not be null for category 1. The id sent is the one held in the notice's
            // extra, while message.getMessageId() is used only for the local store in onResponse.
            BTMarket.getInstance().markMessageRead(extra.getMessage_id(), this);
        } else if (category == 2) {
            // The cache is refreshed before the chat starts, so the conversation has the sender's
            // name and portrait available.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            RongIM.getInstance().startConversation(MessageTouchAdapter.getContext(adapter), Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getName());
        }
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        // The dialog is dismissed on both outcomes, so it closes whether or not the reply
        // succeeded.
        XLoadingDialog.with(MessageTouchAdapter.getContext(adapter)).dismiss();
        // Only the exact pair "OK" and "Success" marks success; a null code or msg falls to the
        // error toast.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            holder.actionText.setText(R.string.str_replied);
            message.setExtra("replied");
            // The label, the in-memory extra and the stored extra all change together, so the row
            // and the check in onClick agree.
            RongIMClient.getInstance().setMessageExtra(message.getMessageId(), "replied", null);
        } else {
            XToast.showError(msg);
        }
    }
}
