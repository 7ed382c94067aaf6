/*
 * Reacts to the server reply for ending a friendship started from a friend list row, using the
 * adapter and user info held by the click listener that sent the request. The loading dialog is
 * closed first, whatever the reply.
 */
package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class BreakFriendResponse implements IResponse<String> {
    public final UserFriendActionClickListener holder;

    public BreakFriendResponse(UserFriendActionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String status, String msg, String res) {
        XLoadingDialog.with(UserFriendAdapter.getContext(holder.adapter)).dismiss();
        // Both strings must match exactly; any other status or message, including null, falls to
        // the error toast, which shows the server message as it is.
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            // The conversation id is the account id turned into text, e.g. 1024 becomes "1024",
            // the same form used when a private chat is started.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "" + holder.info.getAccount_id(), null);
            XToast.showSuccess(UserFriendAdapter.getContext(holder.adapter).getString(R.string.sc_break_success));
            // The adapter listener may be unset, so it is checked before it is told about the
            // affected user.
            if (null != UserFriendAdapter.getListener(holder.adapter)) {
                UserFriendAdapter.getListener(holder.adapter).onFriendClick(holder.info);
            }
        } else {
            XToast.showError(msg);
        }
    }
}
