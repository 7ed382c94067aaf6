/*
 * Binds system notices to rows with avatar, name, relative time and text, where part of the text
 * can be a tappable link. Each row reads a TextMessage and fills in a fixed sender when the
 * message carries no user info. The JSON extra is parsed into a MessageExtra, and when it has both
 * a link URL and click text, the first match of that text in the content becomes a clickable span.
 * The span, the text view and the whole row each get a listener built from the same parsed extra.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.tlink.prinerix.R;

import app.ui.listener2.MessageLinkSpan;
import app.ui.listener2.MessageLinkClickListener;
import app.ui.listener2.MessageLinkTapListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Replaced wholesale by setData without a notify call.
     */
    public List<Message> messages = new ArrayList<>();

    public MessageSystemAdapter(Context context) {
        this.context = context;
    }

    // accessor used by the item listeners
    public static Context getContext(MessageSystemAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        MeetingViewHoldwe holder = (MeetingViewHoldwe) viewHolder;
        Message rMsg = messages.get(position);
        // Null message or content returns before any view is set, so the recycled row keeps its
        // earlier content.
        if (rMsg == null) return;

        // Assumes the content is a TextMessage; other content types throw ClassCastException.
        TextMessage rMsgText = (TextMessage) rMsg.getContent();
        if (rMsgText == null) return;

        UserInfo userInfo = rMsgText.getUserInfo();
        // Unlike the chat adapter, which skips rows without a sender, this one uses a fixed system
        // sender id, name and portrait.
        if (userInfo == null) {
            userInfo = new UserInfo("1004", "系统消息", Uri.parse("http://cdn.example/notice/notice_middle.png?x-oss-process=style/168_168"));
        }

        // The portrait is never null on the fallback path, but the null check still covers senders
        // whose portrait URI is missing.
        Glide
                .with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(userInfo.getPortraitUri() == null ? null : new MyGlideUrl(userInfo.getPortraitUri().toString()))
                .into(holder.avatarImage);

        holder.nameText.setText(userInfo.getName());

        Date date = new Date(rMsg.getSentTime());
        holder.timeText.setText(TimeCountUtil.formatTimeAgo(date));

        // An extra that is missing or does not parse leaves the defaults, which makes the
        // plain-text branches below apply.
        MessageExtra extra = new MessageExtra();
        try {
            if (rMsgText.getExtra() != null) {
                JSONObject jsonObject = new JSONObject(rMsgText.getExtra());
                extra.fromJson(jsonObject);
            }
        } catch (JSONException e) {
            // malformed extra: keep the defaults
        }

        // A span is added only when both the link URL and the click text are non-empty; otherwise
        // the raw content is shown.
        if (TextUtils.isEmpty(extra.getLink_url())) {
            holder.messageText.setText(rMsgText.getContent());
        } else {
            if (TextUtils.isEmpty(extra.getClick_text())) {
                holder.messageText.setText(rMsgText.getContent());
            } else {

                SpannableString ss = new SpannableString(rMsgText.getContent());
                String rMsgExtra = extra.getClick_text();
                // Only the first match is linked. For content "Tap here to view" and click text
                // "here", start is 4 and end is 8. With no match the text is still set as an
                // unlinked SpannableString.
                if (rMsgText.getContent().contains(rMsgExtra)) {
                    int start = rMsgText.getContent().indexOf(rMsgExtra);
                    int end = start + rMsgExtra.length();
                    ss.setSpan(new MessageLinkSpan(this, extra), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.messageText.setText(ss);
                // LinkMovementMethod is needed for taps on the span to reach its click handler.
                holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Both listeners are attached even when there is no link, so taps still reach handlers
        // with the parsed extra.
        holder.messageText.setOnClickListener(new MessageLinkClickListener(this, extra));
        holder.rootView.setOnClickListener(new MessageLinkTapListener(this, extra));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout is used for every system row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_system, parent, false);
        return new MeetingViewHoldwe(view, viewType);
    }

    public void setData(List<Message> messages) {
        // A null list is ignored and keeps the current messages.
        if (messages == null) return;
        this.messages.clear();
        this.messages.addAll(messages);
    }

    /**
     * Caches the row's child views; viewType is not used.
     */
    public static class MeetingViewHoldwe extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView messageText;
        public TextView timeText;

        public MeetingViewHoldwe(View itemView, int viewType) {
            super(itemView);
            this.rootView = itemView;
            this.avatarImage = itemView.findViewById(R.id.iv_head);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.messageText = itemView.findViewById(R.id.tv_message);
            this.timeText = itemView.findViewById(R.id.tv_time);
        }
    }

}
