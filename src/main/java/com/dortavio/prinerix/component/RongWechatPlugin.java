/*
 * Adds a WeChat entry to the chat input panel. onClick records the peer's id and the application
 * context. It then shows either a prompt window or a confirm window whose OK listener is handed
 * this plugin, the peer id and the account. sendWechat builds the private message and its push
 * text from the recorded context, so it relies on onClick having run first.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.SendWechatWindow;
import com.tlink.prinerix.R;

import app.rong.callback.UserInfoClickListener;
import app.rong.callback.WechatSendClickListener;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Chat input panel entry that sends my WeChat id to the peer as a RongWechatMessage. Without a
 * WeChat id in my profile it offers to open the profile editor instead.
 */
public class RongWechatPlugin implements IPluginModule {
    /**
     * Both fields are overwritten on each onClick, so they describe the most recent click.
     */
    private String targetId;
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_wechat_white);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_wechat);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        targetId = extension.getTargetId();
        // The application context outlives the fragment's activity; sendWechat reads it later for
        // the push text.
        context = fragment.getActivity().getApplicationContext();
        Account account = BTAccount.getInstance().getAccount();
        // With no account in memory the click shows nothing at all.
        if (account == null) {
            return;
        }
        // A null or empty WeChat id takes the prompt branch.
        if (TextUtils.isEmpty(account.getWechet_numb())) {
            PromptWindow window = new PromptWindow(fragment.getActivity());
            window.showTitle(fragment.getString(R.string.str_tips));
            window.showContent(fragment.getString(R.string.str_please_input_wechat_numb));
            window.centerContent();
            window.showCloseButton("");
            window.showOkButton(fragment.getString(R.string.str_confirm));
            window.showCancelButton(fragment.getString(R.string.str_cancel));
            window.showAtLocation(fragment.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            window.getOkButton().setOnClickListener(new UserInfoClickListener(this, window, fragment.getActivity()));
        } else {
            SendWechatWindow window = new SendWechatWindow(fragment.getActivity());
            window.showAtLocation(fragment.getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // The listener gets the peer id as it is now, so a later click in another chat does
            // not change where this window sends.
            window.getOkButton().setOnClickListener(new WechatSendClickListener(this, window, targetId, account));
        }
    }

    /**
     * Sends the WeChat id to targetId in a private chat. The push text is the bracketed label, as in
     * the conversation list, never the id itself.
     */
    public void sendWechat(String targetId, String wechat, IRongCallback.ISendMessageCallback callback) {
        RongWechatMessage content = RongWechatMessage.obtain(wechat);
        Message msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // Without a recorded context the message is still sent, with a null push text.
        String pushContent = context == null ? null : "[" + context.getString(R.string.str_wechat_account) + "]";
        RongIM.getInstance().sendMessage(msg, pushContent, null, callback);
    }
}
