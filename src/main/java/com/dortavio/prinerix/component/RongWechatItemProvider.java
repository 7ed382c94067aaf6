/*
 * Renders and handles taps on WeChat-account messages in a Rong conversation. bindView draws a
 * bubble background chosen by message direction and a fixed label under a scaled icon; the account
 * id itself is not shown on the card. Tapping opens a PromptWindow with the id from the message
 * content and a copy button wired to CopyTextClickListener.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.tlink.prinerix.R;

import app.rong.callback.CopyTextClickListener;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = RongWechatMessage.class, showReadState = true, showProgress = false)
public class RongWechatItemProvider extends IContainerItemProvider.MessageProvider<RongWechatMessage> {
    /**
     * Icon size in dp; bindView multiplies it by the screen density to get pixels.
     */
    public final float iconWidth = 32.0f;
    public final float iconHeight = 32.0f;

    private class BaselineImageSpan extends ImageSpan {
        public Drawable drawable;

        public BaselineImageSpan(@NonNull Drawable d) {
            super(d);
            drawable = d;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = drawable;
            canvas.save();
            canvas.translate(x, paint.getFontMetricsInt().descent);
            b.draw(canvas);
            canvas.restore();
        }
    }

    private class WechatViewHolder {
        public TextView textView;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The holder kept in the tag caches the text view for bindView, which assumes every view
        // it receives came from here.
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_wechat_message, viewGroup, false);
        WechatViewHolder holder = new WechatViewHolder();
        holder.textView = (TextView) v.findViewById(R.id.item_tv_wechat_message);
        v.setTag(holder);
        return v;
    }

    @Override
    public Spannable getContentSummary(RongWechatMessage data) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context ctx, RongWechatMessage content) {
        // Conversation lists show this bracketed label, never the account id.
        String content2 = ctx.getString(R.string.str_wechat_account);
        return new SpannableString("[" + content2 + "]");
    }

    @Override
    public void onItemClick(View view, int i, RongWechatMessage content, UIMessage message) {
        Context context = view.getContext();
        String wechatID = content.getContent();
        PromptWindow window = new PromptWindow(context);
        window.showTitle(context.getString(R.string.str_wechat_account));
        // The id is shown as the dialog body and also handed to the copy listener, so both use the
        // same text.
        window.showContent(wechatID);
        window.centerContent();
        window.showOkButton(context.getString(R.string.str_copy));
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        window.getOkButton().setOnClickListener(new CopyTextClickListener(this, window, context, wechatID));

    }

    @Override
    public void bindView(View view, int i, RongWechatMessage content, UIMessage uiMessage) {
        WechatViewHolder holder = (WechatViewHolder) view.getTag();
        final Context context = view.getContext();

        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            // Sent and received messages get mirrored bubble backgrounds.
            holder.textView.setBackgroundResource(R.drawable.rc_ic_wechat_right);
        } else {
            holder.textView.setBackgroundResource(R.drawable.rc_ic_wechat_left);
        }

        String prefix = context.getString(R.string.im_plugin_wechat_default_text);
        // The leading space is a placeholder that the image span replaces, and the newline puts
        // the label on the line below the icon.
        String msg = " \n" + prefix;
        SpannableString msp = new SpannableString(msg);
        Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.icon_wechat_white);
        // With density 2.0 the icon is 32 × 2 = 64 px square; the int cast truncates fractional
        // results.
        int logoSize = (int) (context.getResources().getDisplayMetrics().density * iconWidth);
        drawable.setBounds(0, 0, logoSize, logoSize);
        ImageSpan span = new ImageSpan(drawable);
        // The span covers index 0 only, which is exactly the placeholder space.
        msp.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.textView.setText(msp);
    }
}
