/*
 * Handles portrait and message clicks inside a conversation screen. A portrait click in a private
 * conversation opens SCUserDetailActivity. The page is filled from the logged-in account when the
 * clicked id is the user's own, and from BTAccount's per-user info otherwise. Every callback
 * returns false, so no click is marked as consumed here.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationClickHandler implements RongIM.ConversationClickListener {

    public final LogicRongIM im;

    public ConversationClickHandler(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        // Only private chats open a detail page. Discussion clicks do nothing, and any other type
        // returns at once.
        if (conversationType == Conversation.ConversationType.PRIVATE) {

            Account account = BTAccount.getInstance().getAccount();
            // With no logged-in account there is nothing to compare the clicked id against, so
            // nothing is opened.
            if (account == null) {
                return false;
            }

            // The account id is a long while the kit id is a string, so the id is turned into text
            // before comparing; for example 42 becomes "42".
            if (TextUtils.equals(Long.toString(account.getAccount_id()), userInfo.getUserId())) {

                // The own profile is built by copying the account through its JSON form into the
                // app's UserInfo type.
                com.dortavio.prinerix.trans.data.UserInfo info = new com.dortavio.prinerix.trans.data.UserInfo();
                info.fromJson(account.toJson());

                Intent in = new Intent(context, SCUserDetailActivity.class);
                in.putExtra("position", -1);
                in.putExtra("uid", userInfo.getUserId());
                in.putExtra("user_info", info);
                context.startActivity(in);
            }
            else {

                com.dortavio.prinerix.trans.data.UserInfo info = BTAccount.getInstance().getUserInfo(userInfo.getUserId());
                // When no info is stored for that user, no page is opened.
                if (info == null) {
                    return false;
                }
                Intent in = new Intent(context, SCUserDetailActivity.class);
                in.putExtra("position", -1);
                in.putExtra("uid", userInfo.getUserId());
                in.putExtra("user_info", info);
                context.startActivity(in);
            }
        } else if (conversationType == Conversation.ConversationType.DISCUSSION) {

        } else {
            return false;
        }
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }


}
