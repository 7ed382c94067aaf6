/*
 * Handles the reject button on a meeting message, and the stored position picks the action.
 * Position 15 sends the user flag update as false, with MeetingRejectCallback updating the
 * buttons. Position 1 marks the message read unless its extra already says "replied", with
 * MeetingReplyCallback recording the reply. Position 2 opens a private chat, and any other
 * position does nothing. Both callbacks read the adapter, holder and message back from this
 * listener's public fields.
 */
package app.ui.listener2;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class MeetingRejectListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final int position;
    public final UserInfo userInfo;
    public final MessageAdapter.MeetingViewHoldwe holder;
    public final Message message;
    public final MessageExtra extra;

    public MeetingRejectListener(MessageAdapter adapter, int position, UserInfo userInfo, MessageAdapter.MeetingViewHoldwe holder, Message message, MessageExtra extra) {
        this.adapter = adapter;
        this.position = position;
        this.userInfo = userInfo;
        this.holder = holder;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 15:
                XLoadingDialog.with(MessageAdapter.getContext(adapter)).show();
                // The user id must parse as a long, or Long.parseLong throws
                // NumberFormatException; on a failure reply the buttons stay unchanged.
                BTMarket.getInstance().updateUserFlag(Long.parseLong(userInfo.getUserId()), false, new MeetingRejectCallback(this));
                break;
            case 1:
                // MeetingReplyCallback writes the "replied" extra on success, so a second tap
                // after a reply stops here before any dialog or request.
                if (TextUtils.equals(message.getExtra(), "replied")) {
                    XToast.showPlain(MessageAdapter.getContext(adapter).getString(R.string.str_replied));
                    return;
                }

                XLoadingDialog.with(MessageAdapter.getContext(adapter)).show();
                BTMarket.getInstance().markMessageRead(extra.getMessage_id(), new MeetingReplyCallback(this));
                break;
            case 2:
                // The chat opens with the sender's id and name after the IM user cache is
                // refreshed with this sender.
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().startConversation(MessageAdapter.getContext(adapter), Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getName());
                break;
        }
    }
}
