/*
 * Reports a tap on a sender's avatar to Rong's global conversation listeners. User info is looked
 * up on the message first, then in the user info cache, and finally built as a bare UserInfo
 * holding only the sender id. The behavior listener is preferred; the click listener, which also
 * receives the target id, is used only when no behavior listener is set.
 */
package app.rong.callback;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class UserPortraitClickListener implements View.OnClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final UIMessage message;

    public UserPortraitClickListener(RongAnonymousMessageListAdapter adapter, UIMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        UserInfo info = message.getUserInfo();

        // With an empty sender id no lookup is done, so info stays whatever the message held,
        // which may be null.
        if (!TextUtils.isEmpty(message.getSenderUserId())) {

            if (info == null) {
                info = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            }

            if (info == null) {
                // The name and portrait are null in this fallback.
                info = new UserInfo(message.getSenderUserId(), null, null);
            }
        }

        if (RongContext.getInstance().getConversationBehaviorListener() != null) {
            RongContext.getInstance().getConversationBehaviorListener().onUserPortraitClick(RongAnonymousMessageListAdapter.getContext(adapter), message.getConversationType(), info);
        } else if (RongContext.getInstance().getConversationClickListener() != null) {
            RongContext.getInstance().getConversationClickListener().onUserPortraitClick(RongAnonymousMessageListAdapter.getContext(adapter), message.getConversationType(), info, message.getTargetId());
        }
    }
}
