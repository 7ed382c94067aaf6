/*
 * Result callback that hides the unread badge of the message-screen tab at tabIndex once the SDK
 * reports success. Errors leave the badge as it is.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MessageActivity;

import io.rong.imlib.RongIMClient;

public class MessageReadCallback extends RongIMClient.ResultCallback<Boolean> {

    public final int tabIndex;
    public final MessageActivity messageActivity;

    public MessageReadCallback(MessageActivity messageActivity, int tabIndex) {
        this.messageActivity = messageActivity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onSuccess(Boolean success) {
        // The badge is hidden whatever Boolean value comes back.
        messageActivity.mTabLayout.hideMsg(tabIndex);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
