/*
 * Shows a popup about another user's post, with their avatar and online mark, and offers ways to
 * open a chat with them. setPost fills the views and starts a user fetch through BTSweet. The
 * close, ignore, reply and continue views hand clicks to listener classes, which read the dialog
 * through the static accessors. createChatDiscussion asks the RongCloud client to create a
 * two-member discussion between the post author and the signed-in account; the int overload does
 * the same with an attempt counter. startChat opens the existing discussion or a private
 * conversation, then dismisses.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.PostChatCancelListener;
import app.dialog.callback.PostChatCloseListener;
import app.dialog.callback.PostChatDiscussionCallback;
import app.dialog.callback.PostChatDismissListener;
import app.dialog.callback.PostChatLoadResponse;
import app.dialog.callback.PostChatRetryCallback;
import app.dialog.callback.PostChatSendListener;
import app.dialog.callback.PostChatSubmitListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PostChatDialog extends PopupWindow {
    public Post post;
    public Activity activity;

    public ImageView closeButton;
    public TextView contentText;
    public ImageView avatarImage;
    public ImageView onlineImage;
    public TextView ignoreText;
    public TextView replyText;
    public TextView continueChatText;

    public PostChatDialog(final Activity context) {
        activity = context;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor returns early, leaving the view fields null, so
        // setPost would then throw NullPointerException.
        if(inflater == null)
            return;

        View contentView = inflater.inflate(R.layout.dialog_post_chat, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(android.R.style.Animation_Dialog);

        update();
        setBackgroundDrawable(null);

        // The listener also gets the activity so it can act on it when the popup closes.
        setOnDismissListener(new PostChatDismissListener(this, context));

        // Dim the activity behind the dialog
        UtilSystem.setBackgroundAlpha(context, 0.5f);

        bindViews(contentView);
    }

    private void bindViews(View contentView)
    {
        closeButton = contentView.findViewById(R.id.btn_close);
        avatarImage = contentView.findViewById(R.id.iv_head);
        onlineImage = contentView.findViewById(R.id.iv_online);
        // The content view id is taken from the io.rong.imkit R class, so the layout must use that
        // id.
        contentText = contentView.findViewById(io.rong.imkit.R.id.tv_content);
        ignoreText = contentView.findViewById(R.id.tv_ignore);
        replyText = contentView.findViewById(R.id.tv_reply);
        continueChatText = contentView.findViewById(R.id.tv_continue_chat);

        closeButton.setOnClickListener(new PostChatCloseListener(this));
        ignoreText.setOnClickListener(new PostChatCancelListener(this));
        replyText.setOnClickListener(new PostChatSendListener(this));
        continueChatText.setOnClickListener(new PostChatSubmitListener(this));
    }

    /**
     * Accepts null: the field is cleared and the views are left as they were, after which
     * startChat and both createChatDiscussion overloads return early.
     */
    public void setPost(Post p)
    {
        post = p;
        if(post != null){
            onlineImage.setVisibility(post.isOnline() ? View.VISIBLE : View.GONE);
            // While the author's avatar loads, the ic_header placeholder is shown; MyGlideUrl
            // wraps the avatar address for Glide.
            Glide.with(activity)
                    .asBitmap()
                    .placeholder(R.drawable.ic_header)
                    .load(new MyGlideUrl(post.getAvatar_300()))
                    .into(avatarImage);

            // The fetch is asynchronous; its response object holds this dialog and may update the
            // views after setPost returns.
            BTSweet.getInstance().fetchUser(post.getAccount_id(),
                    new PostChatLoadResponse(this));
        }
    }

    /**
     * Creates the discussion through PostChatDiscussionCallback, which is separate from the retry
     * path used by the int overload.
     */
    public void createChatDiscussion(){
        if(post == null)
            return;

        Account account = BTAccount.getInstance().getAccount();
        if(account == null)
            return;

        // The member ids are passed as strings, post author first, e.g. author 42 and account 7
        // give ["42", "7"].
        List<String> targetIds = new ArrayList<>();
        targetIds.add("" + post.getAccount_id());
        targetIds.add("" + account.getAccount_id());

        RongIMClient.getInstance().createDiscussion(activity.getString(R.string.sc_message_from_radar),
                targetIds,
                new PostChatDiscussionCallback(this));
    }

    /**
     * An existing chat takes priority over friendship. If neither holds, no conversation opens,
     * but the dialog is still dismissed whenever a post is set.
     */
    public void startChat(){
        if(post == null)
            return;

        if(post.isHave_chat())
        {
            LogicRongIM.getInstance().startAnonymousChat(activity, post.getChat_id(), post.getAccount_name());
            // Marks the discussion with chat_id as read so its unread badge clears once the chat
            // is opened.
            RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.DISCUSSION, post.getChat_id(), null);

        }else if(post.isIs_friend()){
            UserInfo info = new UserInfo(post.getAccount_id() + "",
                    post.getAccount_name(),
                    Uri.parse(post.getAvatar_300()));

            // Refreshing the cache first lets the conversation screen show the author's name and
            // avatar without waiting for a lookup.
            RongIM.getInstance().refreshUserInfoCache(info);
            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                    "" + post.getAccount_id(),
                    post.getAccount_name());
        }

        dismiss();
    }

    // Accessors used by the dialog's listener classes
    public static TextView getContinueChatText(PostChatDialog dialog){
        return dialog.continueChatText;
    }

    public static TextView getContentText(PostChatDialog dialog){
        return dialog.contentText;
    }

    public static TextView getReplyText(PostChatDialog dialog){
        return dialog.replyText;
    }

    public static Activity getActivity(PostChatDialog dialog){
        return dialog.activity;
    }

    public static Post getPost(PostChatDialog dialog){
        return dialog.post;
    }

    // Gives up with a toast after three attempts
    public void createChatDiscussion(int tries){
        // The limit is checked before the post and account, so the error toast appears even if
        // those are null; starting from 0, calls with 0, 1 and 2 make requests.
        if(tries >= 3){
            XToast.showError(activity.getString(R.string.str_create_radar_chat_failed));
            return;
        }

        if(post == null)
            return;

        Account account = BTAccount.getInstance().getAccount();
        if(account == null)
            return;

        List<String> targetIds = new ArrayList<>();
        targetIds.add("" + post.getAccount_id());
        targetIds.add("" + account.getAccount_id());

        RongIMClient.getInstance().createDiscussion(activity.getString(R.string.sc_message_from_radar),
                targetIds,
                new PostChatRetryCallback(this, tries));
    }
}
