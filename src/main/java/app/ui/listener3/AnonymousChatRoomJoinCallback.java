/*
 * Reports the result of joining a chat room from the anonymous conversation page. A failure is
 * logged, and it becomes a warning dialog only when the page's join check passes. A success is
 * only logged with the room id.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;

public class AnonymousChatRoomJoinCallback extends RongIMClient.OperationCallback {
    public final ConversationAnonymousFragment fragment;

    public AnonymousChatRoomJoinCallback(ConversationAnonymousFragment conversationAnonymousFragment) {
        this.fragment = conversationAnonymousFragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        RLog.e("ConversationAnonymousFragment", "joinChatRoom onError : " + e);
        // When this check fails, the error is logged and no dialog is shown.
        if (ConversationAnonymousFragment.isJoinAllowed(fragment)) {
            // Both network error codes share the network-unavailable message, and every other code
            // gets the generic join-failure text.
            if (e == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE || e == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                fragment.onWarningDialog(fragment.getString(R.string.rc_notice_network_unavailable));
            } else {
                fragment.onWarningDialog(fragment.getString(R.string.rc_join_chatroom_failure));
            }
        }
    }

    @Override
    public void onSuccess() {
        RLog.i("ConversationAnonymousFragment", "joinChatRoom onSuccess : " + ConversationAnonymousFragment.getChatRoomId(fragment));
    }
}
