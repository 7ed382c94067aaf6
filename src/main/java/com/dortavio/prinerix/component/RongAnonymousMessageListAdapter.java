/*
 * Holds a chat's UIMessage list in mList and turns each entry into a row. getView creates a row
 * with newView, then bindView fills in the time, the check box, the portrait and name, the content
 * view of the provider chosen by getProvider, the send state and, through bindReadReceipt, the
 * read receipts. Taps, long presses and touches go to listener objects that receive this adapter
 * and reach its fields through the static accessors. add and remove change mList without calling
 * notifyDataSetChanged, so the caller must call it. Multi-select state lives on each UIMessage as
 * its checked flag.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tlink.prinerix.R;

import app.rong.callback.CheckboxClickListener;
import app.rong.callback.CheckboxTouchListener;
import app.rong.callback.MessageClickListener;
import app.rong.callback.ReadReceiptClickListener;
import app.rong.callback.ReadReceiptStateClickListener2;
import app.rong.callback.UserPortraitClickListener;
import app.rong.callback.UserPortraitLongClickListener;
import app.rong.callback.WarningViewClickListener;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The message list of a chat. Each row shows the time (when far enough from the row above), the
 * sender's portrait and name, the view of the provider registered for the content, the send state
 * and the read receipts. In multi-select mode every row gets a check box.
 */
public class RongAnonymousMessageListAdapter extends BaseAdapter {
    /**
     * Rows further apart than this (ms) show their time.
     */
    public static final long TIME_GAP = 3 * 60 * 1000;

    protected final Context mContext;
    /**
     * Rows in display order; every position argument in this class indexes this list.
     */
    protected final List<UIMessage> mList = new ArrayList<>();
    /**
     * Set by the host and exposed to row listeners through getItemHandlerListener and
     * getMessageClickListener, which both return this same field.
     */
    protected OnItemHandlerListener mOnItemHandlerListener;
    protected OnMessageCheckedChanged mMessageCheckedChanged;
    protected OnSelectedCountDidExceed mSelectedCountDidExceed;
    /**
     * bindView reads this for each row's check box, and ContentLongClickListener reads it to
     * swallow long presses.
     */
    protected boolean isShowCheckbox;
    /**
     * Stays -1 until setMaxMessageSelected is called, and is exposed to the row listeners through
     * getMaxCheckedCount.
     */
    protected int mMaxMessageSelected = -1;
    /**
     * Both flags must be true, among the other checks, before getNeedEvaluate can select the
     * evaluation provider.
     */
    protected boolean evaForRobot = false;
    protected boolean needEvaluate = true;

    public interface OnItemHandlerListener {
        boolean onWarningViewClick(int position, Message data, View v);

        void onMessageClick(int position, Message data, View v);

        void onReadReceiptStateClick(Message message);
    }

    public interface OnMessageCheckedChanged {
        void onCheckedEnable(boolean enable);
    }

    public interface OnSelectedCountDidExceed {
        void onSelectedCountDidExceed();
    }

    /**
     * Views of one row, found once in newView and stored as the row's tag, from which bindView
     * reads them.
     */
    public static class ViewHolder {
        public TextView time;
        public CheckBox checkBox;
        public ImageView leftIconView;
        public ImageView rightIconView;
        public TextView nameView;
        public LinearLayout layoutItem;
        public LinearLayout contentRow;
        public ProgressBar progressBar;
        public ImageView warning;
        public FrameLayout contentView;
        public TextView readReceipt;
        public TextView readReceiptRequest;
        public TextView readReceiptStatus;
    }

    /**
     * Row click that ignores a second tap within 500 ms; subclasses say what a tap does.
     */
    public abstract class ThrottledClickListener implements View.OnClickListener {
        /**
         * Starts at 0, so the first tap passes. It moves only on accepted taps, so ignored taps
         * don't stretch the window: accepted at 1000 ms, ignored at 1300, accepted at 1501 because
         * 501 > 500.
         */
        public long lastClickTime = 0;
        public final View.OnClickListener delegate;

        public ThrottledClickListener(View.OnClickListener delegate) {
            this.delegate = delegate;
        }

        public abstract void handleMessageClick(View v);

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > 500L) {
                lastClickTime = currentTime;
                handleMessageClick(v);
            }
        }
    }

    public RongAnonymousMessageListAdapter(Context context) {
        this.mContext = context;
    }

    // ---- static bridges for the row listeners ----

    public static Context getContext(RongAnonymousMessageListAdapter adapter) {
        return adapter.mContext;
    }

    public static int getMaxCheckedCount(RongAnonymousMessageListAdapter adapter) {
        return adapter.mMaxMessageSelected;
    }

    public static OnSelectedCountDidExceed getSelectedCountListener(RongAnonymousMessageListAdapter adapter) {
        return adapter.mSelectedCountDidExceed;
    }

    public static OnMessageCheckedChanged getCheckedEnableListener(RongAnonymousMessageListAdapter adapter) {
        return adapter.mMessageCheckedChanged;
    }

    public static OnItemHandlerListener getItemHandlerListener(RongAnonymousMessageListAdapter adapter) {
        return adapter.mOnItemHandlerListener;
    }

    public static OnItemHandlerListener getMessageClickListener(RongAnonymousMessageListAdapter adapter) {
        return adapter.mOnItemHandlerListener;
    }

    // ---- listeners and modes ----

    public OnItemHandlerListener getItemHandlerListener() {
        return mOnItemHandlerListener;
    }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) {
        this.mOnItemHandlerListener = listener;
    }

    public void setMessageCheckedChanged(OnMessageCheckedChanged listener) {
        this.mMessageCheckedChanged = listener;
    }

    public void setSelectedCountDidExceed(OnSelectedCountDidExceed listener) {
        this.mSelectedCountDidExceed = listener;
    }

    public void setMaxMessageSelected(int max) {
        this.mMaxMessageSelected = max;
    }

    public boolean isShowCheckbox() {
        return isShowCheckbox;
    }

    /**
     * Turning multi-select off clears every check.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        // Flags are cleared before the redraw, so getCheckedMessage returns an empty list once
        // multi-select is off.
        this.isShowCheckbox = showCheckbox;
        if (!showCheckbox) {
            for (UIMessage message : mList) {
                message.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public List<UIMessage> getCheckedMessage() {
        // A new list on each call, filled in mList order.
        List<UIMessage> checked = new ArrayList<>();
        for (UIMessage message : mList) {
            if (message.isChecked()) {
                checked.add(message);
            }
        }
        return checked;
    }

    public void setEvaluateForRobot(boolean evaluateForRobot) {
        this.evaForRobot = evaluateForRobot;
    }

    /**
     * A received robot answer of a customer-service chat that carries robotEva and sid in its extra
     * is rendered by the evaluation provider.
     */
    public boolean getNeedEvaluate(UIMessage data) {
        if (data == null || !Conversation.ConversationType.CUSTOMER_SERVICE.equals(data.getConversationType())) {
            return false;
        }
        if (!(data.getContent() instanceof TextMessage) || data.getMessageDirection() != Message.MessageDirection.RECEIVE) {
            return false;
        }
        String extra = ((TextMessage) data.getContent()).getExtra();
        if (TextUtils.isEmpty(extra)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(extra);
            // optString gives an empty string for a missing key. So an extra of {"robotEva":"1"}
            // with no sid yields false, while {"robotEva":"1","sid":"s1"} yields true when both
            // flags are set.
            return evaForRobot && needEvaluate && !TextUtils.isEmpty(json.optString("robotEva")) && !TextUtils.isEmpty(json.optString("sid"));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- data ----

    public void add(UIMessage message) {
        mList.add(message);
    }

    public void add(UIMessage message, int index) {
        // An index outside 0..size appends instead. For a list of 3, index 5 puts the message at
        // position 3, the same result as index 3.
        if (index < 0 || index > mList.size()) {
            mList.add(message);
        } else {
            mList.add(index, message);
        }
    }

    public void remove(int position) {
        // Out-of-range positions are ignored silently.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
    }

    /**
     * Position of the message with this id, or -1.
     */
    public int findPosition(long messageId) {
        // Searches from the end, so when ids repeat, the last match is returned.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIMessage getItem(int position) {
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        UIMessage message = getItem(position);
        // Returns -1 for positions outside the list, the same value findPosition gives for a
        // missing id.
        return message == null ? -1 : message.getMessageId();
    }

    // ---- rows ----

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must be in range, because unlike getItem this reads mList directly.
        UIMessage data = mList.get(position);
        // A new row is inflated and tagged with its ViewHolder on each call, and bindView then
        // fills it from data.
        View view = newView(parent.getContext(), position, parent);
        bindView(view, position, data);
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        View result = LayoutInflater.from(context).inflate(R.layout.rc_item_message_ex, null);
        ViewHolder holder = new ViewHolder();
        holder.time = (TextView) result.findViewById(R.id.rc_time);
        holder.checkBox = (CheckBox) result.findViewById(R.id.rc_checkbox);
        holder.leftIconView = (ImageView) result.findViewById(R.id.rc_left);
        holder.rightIconView = (ImageView) result.findViewById(R.id.rc_right);
        holder.nameView = (TextView) result.findViewById(R.id.rc_title);
        holder.layoutItem = (LinearLayout) result.findViewById(R.id.rc_layout_item);
        holder.contentRow = (LinearLayout) result.findViewById(R.id.rc_content_row);
        holder.progressBar = (ProgressBar) result.findViewById(R.id.rc_progress);
        holder.warning = (ImageView) result.findViewById(R.id.rc_warning);
        holder.contentView = (FrameLayout) result.findViewById(R.id.rc_content);
        holder.readReceipt = (TextView) result.findViewById(R.id.rc_read_receipt);
        holder.readReceiptRequest = (TextView) result.findViewById(R.id.rc_read_receipt_request);
        holder.readReceiptStatus = (TextView) result.findViewById(R.id.rc_read_receipt_status);
        // bindView reads the holder back from this tag.
        result.setTag(holder);
        return result;
    }

    protected IContainerItemProvider.MessageProvider getProvider(UIMessage data) {
        // No content or no RongContext gives no provider, and bindView then shows the object name
        // as plain text.
        if (data.getContent() == null || RongContext.getInstance() == null) {
            return null;
        }
        // The evaluation provider is used only when the message needs evaluation and a provider is
        // registered; otherwise the template registered for the content class is used.
        if (getNeedEvaluate(data) && RongContext.getInstance().getEvaluateProvider() != null) {
            return RongContext.getInstance().getEvaluateProvider();
        }
        return RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
    }

    protected void bindView(View v, final int position, final UIMessage data) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        IContainerItemProvider.MessageProvider provider = getProvider(data);
        // Display rules come from the provider class's ProviderTag. With no tag, the portrait,
        // progress and warning show, nothing is centred, and read receipts stay hidden.
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;

        // time, shown for the first row and after a gap
        long time = data.getSentTime();
        // Position 0 short-circuits, so position - 1 is read only for later rows. TIME_GAP is
        // 180000 ms: times of 10:00:00 and 10:02:30 differ by 150000 ms, so the second row hides
        // its time, while 10:04:00 after 10:00:00 differs by 240000 ms and shows it.
        boolean showTime = position == 0 || Math.abs(time - mList.get(position - 1).getSentTime()) > TIME_GAP;
        // A sent time of 0 or less hides the time even when the gap rule would show it.
        holder.time.setVisibility(showTime && time > 0 ? View.VISIBLE : View.GONE);
        if (showTime && time > 0) {
            holder.time.setText(DateFormat.format("MM-dd HH:mm", time));
        }

        // check box of multi-select mode
        holder.checkBox.setVisibility(isShowCheckbox ? View.VISIBLE : View.GONE);
        // Set on every bind so the visible box matches the message's checked flag.
        holder.checkBox.setChecked(data.isChecked());
        bindCheckListeners(v, holder, data);

        // portraits and name
        boolean showPortrait = tag == null || tag.showPortrait();
        boolean center = tag != null && tag.centerInHorizontal();
        UserInfo userInfo = data.getUserInfo();
        // Falls back to the user info cache when the message carries no user info.
        if (userInfo == null && !TextUtils.isEmpty(data.getSenderUserId())) {
            userInfo = RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
        }
        // Sent messages use the right portrait and received ones the left; the other view is
        // hidden.
        ImageView portrait = send ? holder.rightIconView : holder.leftIconView;
        holder.leftIconView.setVisibility(showPortrait && !send ? View.VISIBLE : View.GONE);
        holder.rightIconView.setVisibility(showPortrait && send ? View.VISIBLE : View.GONE);
        if (showPortrait) {
            if (userInfo != null && userInfo.getPortraitUri() != null) {
                Glide.with(mContext).load(userInfo.getPortraitUri()).into(portrait);
            } else {
                // Used when no user info or no portrait URI is found.
                portrait.setImageResource(R.mipmap.ic_launcher);
            }
            portrait.setOnClickListener(new UserPortraitClickListener(this, data));
            portrait.setOnLongClickListener(new UserPortraitLongClickListener(this, data));
        }
        // The name shows only for received messages in group or discussion chats, and falls back
        // to the sender id when the user info has no name.
        boolean showName = showPortrait && !send && (data.getConversationType() == Conversation.ConversationType.GROUP
                || data.getConversationType() == Conversation.ConversationType.DISCUSSION);
        holder.nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            holder.nameView.setText(userInfo != null && userInfo.getName() != null ? userInfo.getName() : data.getSenderUserId());
        }
        // Centred providers override the side; otherwise sent rows lean to the end and received
        // rows to the start.
        int gravity = center ? Gravity.CENTER_HORIZONTAL : (send ? Gravity.END : Gravity.START);
        holder.contentRow.setGravity(gravity | Gravity.CENTER_VERTICAL);
        holder.nameView.setGravity(gravity);

        // the provider's view
        holder.contentView.removeAllViews();
        if (provider != null) {
            View contentView = provider.newView(v.getContext(), holder.contentView);
            holder.contentView.addView(contentView);
            provider.bindView(contentView, position, data);
            contentView.setOnClickListener(new MessageClickListener(this, data, position));
            // Set after provider.bindView, so these listeners replace any click or long-click
            // listener the provider put on that same view.
            contentView.setOnLongClickListener(new ContentLongClickListener(provider, data, position));
        } else {
            TextView unknown = new TextView(v.getContext());
            unknown.setText(data.getObjectName());
            holder.contentView.addView(unknown);
        }

        // send state
        boolean showProgress = tag == null || tag.showProgress();
        boolean showWarning = tag == null || tag.showWarning();
        Message.SentStatus status = data.getSentStatus();
        // The spinner shows only for my messages that are still sending, and the warning only for
        // my failed ones; the warning's click listener is set either way.
        holder.progressBar.setVisibility(send && showProgress && status == Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        holder.warning.setVisibility(send && showWarning && status == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        holder.warning.setOnClickListener(new WarningViewClickListener(this, position, data));

        // read receipts
        bindReadReceipt(v, holder, data, tag);
    }

    /**
     * Private chats show "read" on my last read message; group and discussion messages that asked
     * for receipts show the read count, or a request button on my newest messages.
     */
    protected void bindReadReceipt(View v, ViewHolder holder, UIMessage data, ProviderTag tag) {
        // Every receipt view starts hidden, so only the branch below that matches shows anything.
        holder.readReceipt.setVisibility(View.GONE);
        holder.readReceiptRequest.setVisibility(View.GONE);
        holder.readReceiptStatus.setVisibility(View.GONE);
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        // Received messages, providers without a tag, and tags with showReadState false get no
        // receipt.
        if (!send || tag == null || !tag.showReadState()) {
            return;
        }
        if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (data.getSentStatus() == Message.SentStatus.READ) {
                holder.readReceipt.setText(R.string.rc_read_receipt);
                holder.readReceipt.setVisibility(View.VISIBLE);
            }
        } else if (data.getConversationType() == Conversation.ConversationType.GROUP
                || data.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            if (data.getReadReceiptInfo() != null && data.getReadReceiptInfo().isReadReceiptMessage()) {
                // A null responder list counts as 0 readers.
                int count = data.getReadReceiptInfo().getRespondUserIdList() == null ? 0 : data.getReadReceiptInfo().getRespondUserIdList().size();
                holder.readReceiptStatus.setText(String.format(v.getResources().getString(R.string.rc_read_receipt_status), count));
                holder.readReceiptStatus.setVisibility(View.VISIBLE);
                bindReadReceiptStateListener(holder, data);
            } else if (data.getSentStatus() == Message.SentStatus.SENT
                    && System.currentTimeMillis() - data.getSentTime() < 2 * 60 * 1000) {
                holder.readReceiptRequest.setText(R.string.rc_read_receipt_request);
                holder.readReceiptRequest.setVisibility(View.VISIBLE);
                bindReadReceiptRequestListener(v, holder, data);
            }
        }
    }

    protected void bindCheckListeners(View v, ViewHolder holder, UIMessage data) {
        holder.checkBox.setOnClickListener(new CheckboxClickListener(this, data, holder));
        // The whole row gets a touch listener as well as the box, so a touch anywhere on the row
        // reaches CheckboxTouchListener.
        v.setOnTouchListener(new CheckboxTouchListener(this, data, holder));
    }

    protected void bindReadReceiptStateListener(ViewHolder holder, UIMessage data) {
        holder.readReceiptStatus.setOnClickListener(new ReadReceiptStateClickListener2(this, data));
    }

    protected void bindReadReceiptRequestListener(View v, ViewHolder holder, UIMessage data) {
        holder.readReceiptRequest.setOnClickListener(new ReadReceiptClickListener(this, data, holder, v));
    }

    /**
     * A long press goes to the conversation listeners first, then to the provider.
     */
    protected class ContentLongClickListener implements View.OnLongClickListener {
        /**
         * Captured when bindView runs, so position is the row's position at bind time.
         */
        public final IContainerItemProvider.MessageProvider provider;
        public final UIMessage data;
        public final int position;

        public ContentLongClickListener(IContainerItemProvider.MessageProvider provider, UIMessage data, int position) {
            this.provider = provider;
            this.data = data;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // In multi-select mode a long press is consumed and does nothing else.
            if (isShowCheckbox) {
                return true;
            }
            RongContext context = RongContext.getInstance();
            // The behavior listener takes precedence, and the click listener is asked only when no
            // behavior listener is set. If the listener asked returns false, the provider handles
            // the press.
            if (context.getConversationBehaviorListener() != null) {
                if (context.getConversationBehaviorListener().onMessageLongClick(mContext, v, data.getMessage())) {
                    return true;
                }
            } else if (context.getConversationClickListener() != null) {
                if (context.getConversationClickListener().onMessageLongClick(mContext, v, data.getMessage())) {
                    return true;
                }
            }
            provider.onItemLongClick(v, position, data.getContent(), data);
            // Returning true consumes the long press, so the content's click listener does not
            // also fire.
            return true;
        }
    }
}
