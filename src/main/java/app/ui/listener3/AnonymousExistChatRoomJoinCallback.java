/*
 * Handles the result of re-joining an existing chat room from the anonymous conversation page,
 * with the same rules as the plain join. Errors are logged, and they are shown as a warning dialog
 * only if the page's join check passes. A success just logs the room id.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
import com.tlink.prinerix.R;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;

public class AnonymousExistChatRoomJoinCallback extends RongIMClient.OperationCallback {
    public final ConversationAnonymousFragment fragment;

    public AnonymousExistChatRoomJoinCallback(ConversationAnonymousFragment conversationAnonymousFragment) {
        this.fragment = conversationAnonymousFragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        RLog.e("ConversationAnonymousFragment", "joinExistChatRoom onError : " + errorCode);
        if (ConversationAnonymousFragment.isJoinAllowed(fragment)) {
            // Network-unavailable and invalid-channel errors both map to the network notice, and
            // any other code maps to the join-failure text.
            if (errorCode == RongIMClient.ErrorCode.RC_NET_UNAVAILABLE || errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                fragment.onWarningDialog(fragment.getString(R.string.rc_notice_network_unavailable));
            } else {
                fragment.onWarningDialog(fragment.getString(R.string.rc_join_chatroom_failure));
            }
        }
    }

    @Override
    public void onSuccess() {
        RLog.i("ConversationAnonymousFragment", "joinExistChatRoom onSuccess : " + ConversationAnonymousFragment.getChatRoomId(fragment));
    }
}
