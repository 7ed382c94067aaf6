/*
 * Opens a private RongIM conversation from SCMatchSuccessDialog with the matched user. The peer
 * comes from the dialog's post chat or its user info. For each one present it marks the dialog
 * confirmed, queries private notify history with a bracketed friend-message text, refreshes
 * RongIM's cached name and avatar for the peer, starts the conversation on the top activity and
 * dismisses the dialog.
 */
package app.dialog.callback;

import android.net.Uri;
import android.view.View;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 进入私聊模式
 */
public class MatchSuccessChatListener implements View.OnClickListener {
    public final SCMatchSuccessDialog dialog;

    public MatchSuccessChatListener(SCMatchSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Post-chat branch: the peer id is getTo_id and the avatar is getTo_avatar.
        if (SCMatchSuccessDialog.getPostChat(dialog) != null) {
            SCMatchSuccessDialog.setConfirmed(dialog, true);
            // Ids are concatenated into String form for the RongIM calls.
            LogicRongIM.getInstance().queryPrivateNotifyHistory(SCMatchSuccessDialog.getPostChat(dialog).getTo_id() + "", "[" + SCMatchSuccessDialog.getContext(dialog).getString(R.string.rc_private_nt_msg_friend) + "]", null);
            UserInfo myInfo = new UserInfo(SCMatchSuccessDialog.getPostChat(dialog).getTo_id() + "", SCMatchSuccessDialog.getPostChat(dialog).getAccount_name(), Uri.parse(SCMatchSuccessDialog.getPostChat(dialog).getTo_avatar()));
            // The cache is refreshed before startConversation, so the peer's name and avatar are
            // set when the conversation opens.
            RongIM.getInstance().refreshUserInfoCache(myInfo);
            RongIM.getInstance().startConversation(BaseApplication.getTopActivity(), Conversation.ConversationType.PRIVATE, SCMatchSuccessDialog.getPostChat(dialog).getTo_id() + "", SCMatchSuccessDialog.getPostChat(dialog).getAccount_name());
            this.dialog.dismiss();
        }
        // User-info branch: the peer id is getAccount_id and the avatar is getAvatar_300; the
        // steps match the post-chat branch.
        if (SCMatchSuccessDialog.getUserInfo(dialog) != null) {
            SCMatchSuccessDialog.setConfirmed(dialog, true);
            LogicRongIM.getInstance().queryPrivateNotifyHistory(SCMatchSuccessDialog.getUserInfo(dialog).getAccount_id() + "", "[" + SCMatchSuccessDialog.getContext(dialog).getString(R.string.rc_private_nt_msg_friend) + "]", null);
            UserInfo myInfo = new UserInfo(SCMatchSuccessDialog.getUserInfo(dialog).getAccount_id() + "", SCMatchSuccessDialog.getUserInfo(dialog).getAccount_name(), Uri.parse(SCMatchSuccessDialog.getUserInfo(dialog).getAvatar_300()));
            RongIM.getInstance().refreshUserInfoCache(myInfo);
            RongIM.getInstance().startConversation(BaseApplication.getTopActivity(), Conversation.ConversationType.PRIVATE, SCMatchSuccessDialog.getUserInfo(dialog).getAccount_id() + "", SCMatchSuccessDialog.getUserInfo(dialog).getAccount_name());
            this.dialog.dismiss();
        }
    }
}
