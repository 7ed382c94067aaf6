/*
 * Feeds a ListView with conversation rows held in its own list, which the owner edits through add,
 * remove and removeAll and searches with findPosition and findGatheredItem. A conversation can
 * appear as its own row or be folded into one gathered row per conversation type. getView reuses
 * rows tagged with a ViewHolder and bindView refills every field on each call. Row and portrait
 * listeners are new objects created on each bind, holding this adapter and that row's data. None
 * of the edit methods notify the ListView, so the caller has to request a refresh.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tlink.prinerix.R;

import app.rong.callback.ConversationItemClickListener;
import app.rong.callback.ConversationItemLongClickListener;
import app.rong.callback.ConversationLatestMessageCallback;
import app.rong.callback.ConversationPortraitClickListener;
import app.rong.callback.ConversationPortraitLongClickListener;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the conversation list: portrait with the unread count, title, time of the latest message
 * and its summary (or the draft). Portrait taps go to the OnPortraitItemClick listener.
 */
public class RongConversationListAdapter extends BaseAdapter {

    /**
     * Used for Glide loads, date formatting and message summaries; views are inflated from the
     * parent's context instead.
     */
    private final Context mContext;
    /**
     * The rows in display order; getConversations returns this same list, so changes made through
     * it are visible here.
     */
    private final List<UIConversation> mList = new ArrayList<>();
    /**
     * May stay null; it is read through getPortraitListener, presumably by the portrait listeners.
     */
    private OnPortraitItemClick mOnPortraitItemClick;

    /**
     * The click callback gets the portrait view and that row's conversation. The long-click
     * callback returns a boolean.
     */
    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation data);

        boolean onPortraitItemLongClick(View view, UIConversation data);
    }

    private static class ViewHolder {
        public View portraitLayout;
        public ImageView portrait;
        public TextView unread;
        public TextView title;
        public TextView time;
        public TextView content;
    }

    public RongConversationListAdapter(Context context) {
        this.mContext = context;
    }

    public static OnPortraitItemClick getPortraitListener(RongConversationListAdapter adapter) {
        return adapter.mOnPortraitItemClick;
    }

    public void setOnPortraitItemClick(OnPortraitItemClick listener) {
        this.mOnPortraitItemClick = listener;
    }

    // ---- data ----

    public void add(UIConversation conversation, int index) {
        // Any index outside 0..size appends instead of throwing. With 3 rows, index 5 or -1
        // appends at position 3, and index 3 inserts at 3, which is the same result.
        if (index < 0 || index > mList.size()) {
            mList.add(conversation);
        } else {
            mList.add(index, conversation);
        }
    }

    public void remove(int position) {
        // Out-of-range positions are ignored silently.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
    }

    public void removeAll() {
        mList.clear();
    }

    /**
     * Position of the ungathered row of this conversation, or -1.
     */
    public int findPosition(Conversation.ConversationType type, String targetId) {
        for (int i = 0; i < mList.size(); i++) {
            UIConversation item = mList.get(i);
            // Gathered rows are skipped. TextUtils.equals treats two null ids as equal, so a null
            // targetId matches an ungathered row whose id is also null.
            if (!item.getConversationGatherState() && item.getConversationType() == type
                    && TextUtils.equals(item.getConversationTargetId(), targetId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Position of the gathered row of this conversation type, or -1.
     */
    public int findGatheredItem(Conversation.ConversationType type) {
        for (int i = 0; i < mList.size(); i++) {
            UIConversation item = mList.get(i);
            // At most one gathered row per type is expected; the first match is returned.
            if (item.getConversationGatherState() && item.getConversationType() == type) {
                return i;
            }
        }
        return -1;
    }

    public List<UIConversation> getConversations() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIConversation getItem(int position) {
        // Positions outside the list give null rather than an exception.
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // ---- rows ----

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is reused only when its tag is this adapter's ViewHolder; any other view
        // is replaced by a new inflation.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_conversation_ex, null);
            ViewHolder holder = new ViewHolder();
            holder.portraitLayout = view.findViewById(R.id.rc_item1);
            holder.portrait = (ImageView) view.findViewById(R.id.rc_conversation_portrait);
            holder.unread = (TextView) view.findViewById(R.id.rc_unread_message);
            holder.title = (TextView) view.findViewById(R.id.rc_conversation_title);
            holder.time = (TextView) view.findViewById(R.id.rc_conversation_time);
            holder.content = (TextView) view.findViewById(R.id.rc_conversation_content);
            view.setTag(holder);
        }
        // Reads mList directly, so position has to be within 0..size-1.
        bindView(view, position, mList.get(position));
        return view;
    }

    private void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        UserInfo userInfo = null;
        // User info is looked up only for ungathered rows that have a target id, since a gathered
        // row stands for many conversations.
        if (!data.getConversationGatherState() && !TextUtils.isEmpty(data.getConversationTargetId())) {
            userInfo = RongUserInfoManager.getInstance().getUserInfo(data.getConversationTargetId());
        }

        // title: the conversation's own, else the cached user name, else the id
        String title = data.getUIConversationTitle();
        if (TextUtils.isEmpty(title) && userInfo != null) {
            title = userInfo.getName();
        }
        if (TextUtils.isEmpty(title)) {
            title = data.getConversationTargetId();
        }
        holder.title.setText(title);

        // portrait
        Uri icon = data.getIconUrl();
        // Portrait order: the conversation's icon, then the cached user portrait, then the
        // launcher icon.
        if (icon == null && userInfo != null) {
            icon = userInfo.getPortraitUri();
        }
        if (icon != null) {
            Glide.with(mContext).load(icon).into(holder.portrait);
        } else {
            holder.portrait.setImageResource(R.mipmap.ic_launcher);
        }
        // Listeners are replaced on every bind so a recycled row reports the conversation it now
        // shows.
        holder.portrait.setOnClickListener(new ConversationPortraitClickListener(this, data));
        holder.portrait.setOnLongClickListener(new ConversationPortraitLongClickListener(this, data));
        holder.portraitLayout.setOnClickListener(new ConversationItemClickListener(this, data));
        holder.portraitLayout.setOnLongClickListener(new ConversationItemLongClickListener(this, data));

        // unread count, 99+ above 99
        int unread = data.getUnReadMessageCount();
        // A count of 0 or less hides the badge. A count of 150 shows "99+", and 42 shows "42".
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));

        // time and summary
        long time = data.getUIConversationTime();
        // A time of 0 or less leaves the time empty instead of formatting the epoch.
        holder.time.setText(time > 0 ? RongDateUtils.getConversationListFormatDate(time, mContext) : "");
        holder.content.setText(getSummary(data));

        // a row whose latest message is gone asks for its removal from the list
        if (data.getMessageContent() == null && data.getLatestMessageId() > 0) {
            // Runs only when no content is loaded but a latest-message id is known. Because it
            // sits in bindView, the lookup is issued again each time such a row is bound.
            RongIM.getInstance().getMessage(data.getLatestMessageId(), new ConversationLatestMessageCallback(this, data));
        }
        // Pinned rows get an opaque light grey; others are transparent, overwriting any colour
        // left on a recycled row.
        view.setBackgroundColor(data.isTop() ? 0xFFF2F2F2 : 0x00000000);
    }

    /**
     * The draft when there is one, else the latest message's summary from its provider.
     */
    private CharSequence getSummary(UIConversation data) {
        // A non-empty draft wins over the latest message.
        if (!TextUtils.isEmpty(data.getDraft())) {
            return data.getDraft();
        }
        MessageContent content = data.getMessageContent();
        if (content == null || RongContext.getInstance() == null) {
            return "";
        }
        // The provider is found by the content's class, e.g. a VoiceMessage maps to whichever
        // provider is registered for it. Its two-argument getContentSummary is called, since the
        // one-argument form returns null in the providers here.
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider == null) {
            return "";
        }
        Spannable summary = provider.getContentSummary(mContext, content);
        // A null summary becomes an empty string, so the text view is always cleared.
        return summary == null ? "" : summary;
    }
}
