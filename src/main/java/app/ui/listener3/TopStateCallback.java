/*
 * Confirms a pin change made from the conversation list options. On success it shows a toast
 * chosen from the owner's conversation: the cancel-top string if that conversation is marked top,
 * otherwise the set-top string. The Boolean result is not read, and errors are ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

import io.rong.imlib.RongIMClient;

public class TopStateCallback extends RongIMClient.ResultCallback<Boolean> {
    public final ConversationListOptionsListener owner;

    public TopStateCallback(ConversationListOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean integer) {
        if (owner.conversation.isTop()) {
            XToast.showPlain(owner.fragment.getContext().getString(R.string.rc_conversation_list_popup_cancel_top));
        } else {
            XToast.showPlain(owner.fragment.getContext().getString(R.string.rc_conversation_list_dialog_set_top));
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
