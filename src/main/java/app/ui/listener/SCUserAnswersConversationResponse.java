/*
 * On a successful reply, opens a private chat with the given user and closes the answers screen;
 * otherwise shows the server message. Before the chat starts,
 * LogicRongIM.queryPrivateNotifyHistory is called with the user id and a localized notice string
 * in square brackets.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * SCUserAnswersActivity 中发起聊天的回调
 */
public class SCUserAnswersConversationResponse implements IResponse<String> {
    public final SCUserAnswersActivity activity;
    public final long userId;

    public SCUserAnswersConversationResponse(SCUserAnswersActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResponse(String errno, String message, String result) {
        if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
            // 进入聊天页面去
            LogicRongIM.getInstance().queryPrivateNotifyHistory(this.userId + "", "[" + this.activity.getString(R.string.rc_private_nt_msg_friend) + "]", null);
            // The user id is turned into a decimal string for both calls. The chat opens with an
            // empty title, and then this activity finishes.
            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, this.userId + "", "");
            this.activity.finish();
        } else {
            XToast.showError(message);
        }
    }
}
