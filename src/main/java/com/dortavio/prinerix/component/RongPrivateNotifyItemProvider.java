/*
 * Shows each friendship notice as a single centred text row. newView builds the row once from the
 * shared notification layout and keeps its TextView in a ViewHolder tag. bindView refills or hides
 * that TextView each time the row is reused for another message. getContentSummary returns the
 * same text as a plain Spannable for the conversation list preview.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tlink.prinerix.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Renders the private notice (e.g. "[you are friends now]") as a centred line of text with no
 * portrait.
 */
@ProviderTag(messageContent = RongPrivateNotifyMessage.class, showReadState = false, showPortrait = false, centerInHorizontal = true, showProgress = false)
public class RongPrivateNotifyItemProvider extends IContainerItemProvider.MessageProvider<RongPrivateNotifyMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_discussion_notification_message, null);
        ViewHolder holder = new ViewHolder();
        holder.textView = (TextView) view.findViewById(R.id.rc_msg);
        // The holder tag is how bindView reaches the TextView; a view not created here would fail
        // the cast there.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RongPrivateNotifyMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // A notice without text hides its row instead of showing an empty line.
        if (content == null || TextUtils.isEmpty(content.getContent())) {
            holder.textView.setVisibility(View.GONE);
        } else {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(content.getContent());
        }
    }

    @Override
    public Spannable getContentSummary(RongPrivateNotifyMessage data) {
        // Null content gives no summary, while an empty string still gives an empty
        // SpannableString, so the list preview and the chat row treat empty text differently.
        if (data == null || data.getContent() == null) {
            return null;
        }
        return new SpannableString(data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, RongPrivateNotifyMessage content, UIMessage message) {
    }

    private static class ViewHolder {
        public TextView textView;
    }
}
