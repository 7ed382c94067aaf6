/*
 * Renders and handles taps on unlock-card messages in a Rong conversation. newView inflates the
 * card and stores a holder in the view tag, which bindView relies on when it fills the text.
 * bindView and onItemClick both parse the message content as UnlockData JSON and compare its
 * effect time, in Unix seconds, with the current clock. A tap on the receiving side runs a chain
 * of checks against the account and the per-peer ChatAuthConfig from BTAccount. Only if all of
 * them pass does it show a confirm dialog whose OK button hands off to UnlockConfirmClickListener.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

import app.rong.callback.UnlockConfirmClickListener;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The card is drawn centered without an avatar or send progress, and this provider is used for
 * every RongUnlockMessage.
 */
@ProviderTag(messageContent = RongUnlockMessage.class, showReadState = true, showPortrait = false, centerInHorizontal = true, showProgress = false)
public class RongUnlockItemProvider extends IContainerItemProvider.MessageProvider<RongUnlockMessage> {

    private class UnlockViewHolder {
        public TextView messageText;
    }

    @Override
    public void bindView(View view, int i, RongUnlockMessage content, UIMessage uiMessage) {
        // The tag is the holder set in newView, so this view must have come from newView.
        UnlockViewHolder holder = (UnlockViewHolder) view.getTag();
        Context context = view.getContext();

        // The sender always sees the same fixed text, whether or not the card has expired.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.messageText.setText(R.string.im_plugin_unlock_send_text);
        } else {
            try {
                JSONObject jsonObj = new JSONObject(content.getContent());
                RongUnlockMessage.UnlockData data = new RongUnlockMessage.UnlockData();
                data.readFromJson(jsonObj);

                ChatAuthConfig authConfig = BTAccount.getInstance().getChatAuthConfig(uiMessage.getTargetId());
                // Without a config for this peer, only the received text is shown.
                if (authConfig == null) {
                    holder.messageText.setText(R.string.im_plugin_unlock_recv_text);
                    return;
                }

                long current = System.currentTimeMillis() / 1000L;
                // An effect time at or before the current second counts as expired; a missing
                // unlock_effect_time reads as 0 and so always shows as expired.
                if (current >= data.getEffectTime()) {
                    String prefix = context.getString(R.string.im_plugin_unlock_recv_text);
                    String expire = context.getString(R.string.im_plugin_unlock_expire);
                    holder.messageText.setText(prefix + expire);
                } else {
                    String prefix = context.getString(R.string.im_plugin_unlock_recv_text);
                    String unlockText = context.getString(R.string.im_plugin_unlock_click_unlock);
                    String msgText = prefix + unlockText;

                    String postfix = context.getString(R.string.im_plugin_unlock_click_unlock);
                    SpannableString myhighlightspan = new SpannableString(msgText);
                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlue));
                    // The highlight covers the click-to-unlock text; indexOf finds its first
                    // occurrence, which is the appended part unless the prefix itself contains
                    // that text.
                    int pos = msgText.indexOf(postfix);
                    myhighlightspan.setSpan(span, pos, pos + postfix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.messageText.setText(myhighlightspan);
                }
            } catch (JSONException e) {

            }
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without attaching; the holder caches the text view so bindView avoids a lookup
        // on every bind.
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_unlock_message, viewGroup, false);
        UnlockViewHolder holder = new UnlockViewHolder();
        holder.messageText = (TextView) v.findViewById(R.id.item_tv_unlock_message);
        v.setTag(holder);
        return v;
    }

    @Override
    public Spannable getContentSummary(RongUnlockMessage content) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context ctx, RongUnlockMessage content) {
        // Conversation lists show this bracketed summary rather than the card text.
        String summary = ctx.getString(R.string.im_plugin_unlock_request_unlock);
        return new SpannableString("[" + summary + "]");
    }

    @Override
    public void onItemClick(View view, int i, RongUnlockMessage content, UIMessage uiMessage) {
        Context context = view.getContext();
        //发送者点击解锁卡
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(content.getContent());
            RongUnlockMessage.UnlockData data = new RongUnlockMessage.UnlockData();
            data.readFromJson(jsonObj);

            //检测解锁卡是否过期
            long current = System.currentTimeMillis() / 1000L;
            // Expiry is checked before login or config, so an expired card gives the same caution
            // regardless of account state.
            if (current >= data.getEffectTime()) {
                String message = context.getString(R.string.im_plugin_unlock_expire);
                XToast.showCaution(message);
                return;
            }

            //检测登录态
            Account account = BTAccount.getInstance().getAccount();
            // Without a logged-in account, or without a config for this peer, the tap does nothing
            // and shows no message.
            if (account == null) {
                return;
            }

            //检测是否本地是已解锁
            ChatAuthConfig authConfig = BTAccount.getInstance().getChatAuthConfig(uiMessage.getTargetId());
            if (authConfig == null) {
                return;
            }

            // When isExceedUnlockTime is false the peer counts as already unlocked, and no new
            // unlock is offered.
            if (!authConfig.isExceedUnlockTime()) {
                String message = context.getString(R.string.im_plugin_unlock_already);
                XToast.showCaution(message);
                return;
            }

            //检测自己是不是vip
            if (account.getOwner_type() != 2) {
                String message = context.getString(R.string.im_plugin_unlock_vip_expired);
                XToast.showCaution(message);
                return;
            }

            //检测是不是剩余次数用完
            if (authConfig.getUnlock_cnt() <= 0) {
                String message = context.getString(R.string.im_plugin_unlock_used_up);
                XToast.showCaution(message);
                return;
            }

            // The count is passed as a string, so the template's placeholder must accept one, such
            // as %s; with unlock_cnt 3 the dialog shows 3 in that place.
            String cntStr = "" + authConfig.getUnlock_cnt();
            String template = context.getString(R.string.im_plugin_unlock_tips);
            String msg = String.format(template, cntStr);
            PromptWindow window = new PromptWindow(context);
            window.showTitle(context.getString(R.string.str_tips));
            window.showContent(msg);
            window.centerContent();
            window.showCloseButton("");
            window.showOkButton(context.getString(R.string.str_confirm));
            window.showCancelButton(context.getString(R.string.str_cancel));
            window.showAtLocation(view, Gravity.CENTER, 0, 0);
            // The confirm action is delegated to UnlockConfirmClickListener with this provider,
            // the dialog, the message and the context; the cancel button gets no listener here.
            window.getOkButton().setOnClickListener(new UnlockConfirmClickListener(this, window, uiMessage, context));
        } catch (JSONException e) {

        }
    }
}
