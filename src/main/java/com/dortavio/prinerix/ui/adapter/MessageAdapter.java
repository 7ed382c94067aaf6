/*
 * Binds chat messages to rows with sender avatar, name, text, optional image and relative time,
 * plus action buttons chosen by a message category. Each row reads a TextMessage, parses its JSON
 * extra into a MessageExtra, and uses the category from that extra to decide which buttons show.
 * The decided state of a category-15 or category-1 row comes from the message's own extra string,
 * not from the JSON. Button, avatar and row taps go to listener objects that get this adapter, the
 * category and the parsed data.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.MeetingAcceptListener;
import app.ui.listener2.MeetingRejectListener;
import app.ui.listener2.UserDetailClickListener;
import app.ui.listener2.MessageExtraClickListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Replaced wholesale by setData, which copies items in without notifying the RecyclerView.
     */
    public List<Message> messages = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    // accessor used by the item listeners
    public static Context getContext(MessageAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it does not follow a message when the list changes.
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
        // Each early return skips all view updates, so a recycled row keeps whatever it showed
        // before.
        if (rMsg == null) return;

        // Assumes every message's content is a TextMessage; any other content type throws
        // ClassCastException here.
        TextMessage rMsgText = (TextMessage) rMsg.getContent();
        if (rMsgText == null) return;

        UserInfo userInfo = rMsgText.getUserInfo();
        if (userInfo == null) return;

        // Defaults stay when the content has no extra or its JSON does not parse, so later reads
        // get whatever MessageExtra starts with.
        MessageExtra extra = new MessageExtra();
        try {
            if (rMsgText.getExtra() != null) {
                JSONObject jsonObject = new JSONObject(rMsgText.getExtra());
                extra.fromJson(jsonObject);
            }
        } catch (JSONException e) {
            // malformed extra: keep the defaults
        }

        // The image view is hidden when there is no image URL, so the row collapses to text only.
        if (TextUtils.isEmpty(extra.getImage_url())) {
            holder.thumbImage.setVisibility(View.GONE);
        } else {
            holder.thumbImage.setVisibility(View.VISIBLE);
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dip2px(context, 5f), 0));
            Glide
                    .with(context)
                    .asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .load(new MyGlideUrl(extra.getImage_url()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(holder.thumbImage);
        }

        // A null portrait URI gives Glide a null model, and the header placeholder is shown.
        Glide
                .with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(userInfo.getPortraitUri() == null ? null : new MyGlideUrl(userInfo.getPortraitUri().toString()))
                .into(holder.avatarImage);
        holder.nameText.setText(userInfo.getName());
        holder.messageText.setText(rMsgText.getContent());

        // The sent time is epoch milliseconds, turned into relative text.
        Date date = new Date(rMsg.getSentTime());
        holder.timeText.setText(TimeCountUtil.formatTimeAgo(date));

        // The category comes from the parsed JSON extra, so a missing or malformed extra falls to
        // whatever default MessageExtra gives.
        int msgCat = extra.getMsg_cat();
        if (msgCat == 15) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            // This is the message-level extra string, separate from the JSON in the content, and
            // it holds the answer state for the row.
            String ext = rMsg.getExtra();
            if (TextUtils.equals(ext, "agreed")) {
                // Once decided, the yes button becomes a disabled status label and the no button
                // is hidden.
                holder.actionYesText.setEnabled(false);
                holder.actionYesText.setText(R.string.str_signup_status_accepted);
                holder.actionYesText.setVisibility(View.VISIBLE);
                holder.actionNoText.setVisibility(View.GONE);
            } else if (TextUtils.equals(ext, "rejected")) {
                holder.actionYesText.setEnabled(false);
                holder.actionYesText.setText(R.string.str_signup_status_rejected);
                holder.actionYesText.setVisibility(View.VISIBLE);
                holder.actionNoText.setVisibility(View.GONE);
            } else {
                // Undecided: both buttons are shown and the yes button is enabled again, since the
                // holder may come from a decided row.
                holder.actionYesText.setEnabled(true);
                holder.actionYesText.setText(R.string.str_agree);

                holder.actionNoText.setText(R.string.str_reject);

                holder.actionYesText.setVisibility(View.VISIBLE);
                holder.actionNoText.setVisibility(View.VISIBLE);
            }
        } else if (msgCat == 25 || msgCat == 26) {
            // Categories 25 and 26 show no buttons.
            holder.actionLayout.setVisibility(View.GONE);
        } else if (msgCat == 1) {
            holder.actionLayout.setVisibility(View.VISIBLE);
            String ext = rMsg.getExtra();
            // Category 1 shows a single reply button, or a replied label once the message extra
            // says so.
            if (TextUtils.equals(ext, "replied")) {
                holder.actionYesText.setText(R.string.str_replied);
                holder.actionYesText.setVisibility(View.VISIBLE);
                holder.actionNoText.setVisibility(View.GONE);
            } else {
                holder.actionYesText.setEnabled(true);
                holder.actionYesText.setText(R.string.str_reply_ta);
                holder.actionYesText.setVisibility(View.VISIBLE);
                holder.actionNoText.setVisibility(View.GONE);
            }
        } else if (msgCat == 2) {
            // Category 2 always shows one enabled contact button.
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.actionYesText.setEnabled(true);
            holder.actionYesText.setText(R.string.str_contract_ta);
            holder.actionYesText.setVisibility(View.VISIBLE);
            holder.actionNoText.setVisibility(View.GONE);
        } else {
            holder.actionLayout.setVisibility(View.GONE);
        }

        // Listeners are attached for every category, even when the action layout is hidden; each
        // gets msgCat to branch on, and the holder so it can update the row.
        holder.actionYesText.setOnClickListener(new MeetingAcceptListener(this, msgCat, userInfo, holder, rMsg, extra));
        holder.actionNoText.setOnClickListener(new MeetingRejectListener(this, msgCat, userInfo, holder, rMsg, extra));
        holder.avatarImage.setOnClickListener(new UserDetailClickListener(this, userInfo));

        // The row tap also receives the parsed extra and category.
        holder.rootView.setOnClickListener(new MessageExtraClickListener(this, extra, msgCat));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one layout is used for every row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MeetingViewHoldwe(view, viewType);
    }

    public void setData(List<Message> messages) {
        // A null list is ignored and leaves the current messages in place.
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
        public ImageView thumbImage;
        public TextView messageText;
        public TextView timeText;
        public RelativeLayout actionLayout;
        public TextView actionYesText;
        public TextView actionNoText;

        public MeetingViewHoldwe(View itemView, int viewType) {
            super(itemView);
            this.rootView = itemView;
            this.avatarImage = itemView.findViewById(R.id.iv_head);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.thumbImage = itemView.findViewById(R.id.iv_thumb);
            this.messageText = itemView.findViewById(R.id.tv_message);
            this.timeText = itemView.findViewById(R.id.tv_time);
            this.actionLayout = itemView.findViewById(R.id.rl_action);
            this.actionYesText = itemView.findViewById(R.id.tv_action_yes);
            this.actionNoText = itemView.findViewById(R.id.tv_action_no);
        }
    }

}
