/*
 * Binds Rong IM text messages to item_message_touch rows, each showing an avatar, name, text, send
 * time and an action text. Each bind parses the TextMessage's JSON extra into a MessageExtra, and
 * its msg_cat picks the action wording. For category 1, the Message's own extra string chooses
 * between the replied wording and the reply prompt. The action text is never hidden, only given
 * different or empty text. Clicks go to listener objects built on each bind from the adapter, the
 * holder and the row's data.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.dortavio.prinerix.ui.listener.TouchActionListener;
import com.dortavio.prinerix.ui.listener.TouchAvatarListener;
import com.dortavio.prinerix.ui.listener.TouchItemListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTouchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region 变量
    public Context context;

    /**
     * setData copies into this list, so the caller's list is not kept.
     */
    public List<Message> messages = new ArrayList<>();
    //endregion

    //region 获取上下文、构造方法
    public MessageTouchAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(MessageTouchAdapter adapter) {
        return adapter.context;
    }
    //endregion

    //region 数据
    public void setData(List<Message> data) {
        // A null list keeps the current rows, and an empty list clears them. The caller must
        // notify the RecyclerView afterwards.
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
        // The position doubles as the id, so ids are not tied to messages.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type for all rows, so the same layout is always inflated.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_touch, parent, false);
        return new MeetingViewHoldwe(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHoldwe mHolder = (MeetingViewHoldwe) holder;

        Message message = messages.get(position);
        if (message == null) {
            return;
        }

        // This cast assumes TextMessage content; other content types throw ClassCastException.
        TextMessage textMsg = (TextMessage) message.getContent();
        if (textMsg == null) {
            return;
        }

        UserInfo userInfo = textMsg.getUserInfo();
        if (userInfo == null) {
            return;
        }

        // The default MessageExtra stays in use when the JSON extra is null or cannot be parsed.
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

        // The millisecond sent time becomes a Date for TimeCountUtil.formatTimeAgo.
        Date time = new Date(message.getSentTime());
        String timeStr = TimeCountUtil.formatTimeAgo(time);
        mHolder.timeText.setText(timeStr);

        // Category 1 gives the reply wording, category 2 the contact wording, and any other value
        // an empty string. The view stays visible in every case.
        int actionCategory = extra.getMsg_cat();
        if (actionCategory == 1) {
            // Only the exact string "replied" on the Message marks the reply as done; null or any
            // other value shows the reply prompt.
            String extraStr = message.getExtra();

            if (TextUtils.equals(extraStr, "replied")) {
                //已回复
                mHolder.actionText.setText(R.string.str_replied);
            } else {
                //未回复
                mHolder.actionText.setText(R.string.str_reply_ta);
            }
        } else if (actionCategory == 2) {
            mHolder.actionText.setText(R.string.str_contract_ta);
        } else {
            // The text is cleared rather than the view set to GONE, so it still takes clicks
            // through the listener attached below.
            mHolder.actionText.setText("");
        }

        // Listeners are rebuilt on each bind so that a recycled holder passes this row's message,
        // extra and user to the handlers.
        mHolder.actionText.setOnClickListener(new TouchActionListener(this, actionCategory, message, extra, mHolder, userInfo));
        mHolder.headImage.setOnClickListener(new TouchAvatarListener(this, userInfo));
        mHolder.rootView.setOnClickListener(new TouchItemListener(this));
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

        /**
         * Views are found once per holder and reused; each cast has to match the widget type in
         * item_message_touch.
         */
        public MeetingViewHoldwe(View itemView, int type) {
            super(itemView);
            rootView = itemView;

            headImage = (ImageView) itemView.findViewById(R.id.iv_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            actionText = (TextView) itemView.findViewById(R.id.tv_action);
            messageText = (TextView) itemView.findViewById(R.id.tv_message);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
    //endregion
}
