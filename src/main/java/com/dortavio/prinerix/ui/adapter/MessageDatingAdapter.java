/*
 * Binds Rong IM text messages to item_message_dating rows, each showing an avatar, name, text,
 * send time and a single action link. Each bind reads the sender from the TextMessage and parses
 * its JSON extra into a MessageExtra; msg_cat and reply_ret then decide whether the action link
 * shows and which text it carries. If the message, its content or its sender is null, the holder
 * goes through clearRow, which blanks it. Clicks are handled by listener objects built on each
 * bind that carry the adapter and the row's data.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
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

import com.dortavio.prinerix.ui.listener.DatingActionListener;
import com.dortavio.prinerix.ui.listener.DatingAvatarListener;
import com.dortavio.prinerix.ui.listener.DatingItemListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region 变量
    public Context context;

    /**
     * setData copies into this list, so the adapter keeps its own list holding the same Message
     * objects.
     */
    public List<Message> messages = new ArrayList<>();
    //endregion

    //region 获取上下文、构造方法
    public MessageDatingAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(MessageDatingAdapter adapter) {
        return adapter.context;
    }
    //endregion

    //region 数据
    public void setData(List<Message> data) {
        // A null list leaves the rows untouched. The caller still has to notify the RecyclerView
        // after any change.
        if (data == null) {
            return;
        }
        messages.clear();
        messages.addAll(data);
    }
    //endregion

    //region Adapter 方法
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot, not the message.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type covers every row, so one layout serves all of them.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_dating, parent, false);
        return new MeetingViewHoldwe(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHoldwe mHolder = (MeetingViewHoldwe) holder;

        Message message = messages.get(position);
        if (message == null) {
            // Holders are recycled, so without clearing, this row would keep the previous
            // message's avatar, text and click handlers.
            clearRow(mHolder);
            return;
        }

        // This cast assumes the content is a TextMessage; any other type throws
        // ClassCastException.
        TextMessage textMsg = (TextMessage) message.getContent();
        if (textMsg == null) {
            clearRow(mHolder);
            return;
        }

        UserInfo userInfo = textMsg.getUserInfo();
        if (userInfo == null) {
            clearRow(mHolder);
            return;
        }

        // If the JSON extra is null or malformed, this default MessageExtra is used with its
        // fields as constructed.
        MessageExtra extra = new MessageExtra();
        try {
            if (textMsg.getExtra() != null) {
                JSONObject extraJson = new JSONObject(textMsg.getExtra());
                extra.fromJson(extraJson);
            }
        } catch (JSONException e) {
        }

        // A missing portrait URI loads nothing, so the placeholder stays.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(userInfo.getPortraitUri() == null ? null : new MyGlideUrl(userInfo.getPortraitUri().toString()))
                .into(mHolder.headImage);

        mHolder.nameText.setText(userInfo.getName());
        mHolder.messageText.setText(textMsg.getContent());

        // The millisecond sent time is wrapped in a Date before being formatted.
        Date time = new Date(message.getSentTime());
        String timeStr = TimeCountUtil.formatTimeAgo(time);
        mHolder.timeText.setText(timeStr);

        // Category 3 always shows the go-see link. Category 4 shows the contact link only when
        // reply_ret is 1, so a reply_ret of 0 hides it. Every other category hides the link.
        int actionCategory = extra.getMsg_cat();
        if (actionCategory == 3) {
            mHolder.actionText.setVisibility(View.VISIBLE);
            mHolder.actionText.setText(R.string.str_go_see);
        } else if (actionCategory == 4) {
            int reply_ret = extra.getReply_ret();
            if (reply_ret == 1) {
                mHolder.actionText.setVisibility(View.VISIBLE);
                mHolder.actionText.setText(R.string.str_contract_ta);
            } else {
                mHolder.actionText.setVisibility(View.GONE);
            }
        } else {
            mHolder.actionText.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on each bind so that a recycled holder acts on this row's user and
        // extra. A GONE actionText still gets one but cannot be clicked.
        mHolder.actionText.setOnClickListener(new DatingActionListener(this, actionCategory, extra, userInfo));
        mHolder.headImage.setOnClickListener(new DatingAvatarListener(this, userInfo));
        mHolder.rootView.setOnClickListener(new DatingItemListener(this));
    }

    /**
     * Resets every field that onBindViewHolder would otherwise set, so a row with no usable data
     * shows only the default header image.
     */
    private void clearRow(MeetingViewHoldwe holder) {
        // Any pending avatar load is cancelled first, so a late bitmap from an earlier bind cannot
        // land on the cleared row. The placeholder is then set directly.
        Glide.with(context).clear(holder.headImage);
        holder.headImage.setImageResource(R.drawable.ic_header);
        holder.nameText.setText(null);
        holder.messageText.setText(null);
        holder.timeText.setText(null);
        holder.actionText.setVisibility(View.GONE);
        // Removing the listeners stops a blank row from acting on a previous row's user or
        // message.
        holder.actionText.setOnClickListener(null);
        holder.headImage.setOnClickListener(null);
        holder.rootView.setOnClickListener(null);
    }
    //endregion

    //region ViewHolder
    public static class MeetingViewHoldwe extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView headImage;
        public TextView nameText;
        public TextView actionText;
        public TextView messageText;
        public TextView timeText;

        public MeetingViewHoldwe(View itemView, int type) {
            super(itemView);
            rootView = itemView;

            // These views are looked up once per holder; each cast has to match the widget type in
            // item_message_dating.
            headImage = (ImageView) itemView.findViewById(R.id.iv_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
            messageText = (TextView) itemView.findViewById(R.id.tv_message);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
    //endregion
}
