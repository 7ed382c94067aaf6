/*
 * Binds a list of Rong IM messages whose content is a TextMessage to rows built from
 * item_message_comment. setData copies the caller's list into messages, and each bind does four
 * things: it reads the sender from the TextMessage, parses that message's JSON extra into a
 * MessageExtra, and uses the result to decide whether a thumbnail and the agree/reject action
 * layout appear. The status string stored on the Message itself then decides whether the request
 * shows as accepted, rejected or still open. Clicks are handled by listener objects built fresh on
 * each bind from the adapter, the holder and the row's data.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import com.dortavio.prinerix.ui.listener.CommentAvatarListener;
import com.dortavio.prinerix.ui.listener.CommentItemListener;
import com.dortavio.prinerix.ui.listener.CommentAgreeListener;
import com.dortavio.prinerix.ui.listener.CommentRejectListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region 变量
    public Context context;

    /**
     * setData copies into this list rather than keeping the caller's list, so later changes to
     * that list do not reach the rows.
     */
    public List<Message> messages = new ArrayList<>();
    //endregion

    //region 获取上下文、构造方法
    public MessageCommentAdapter(Context context) {
        this.context = context;
    }

    public static Context getContext(MessageCommentAdapter adapter) {
        return adapter.context;
    }
    //endregion

    //region 数据
    public void setData(List<Message> data) {
        // A null list is ignored and the current rows stay; an empty list clears them. Nothing
        // here notifies the RecyclerView, so the caller has to do that after setting data.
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
        // The id is just the position, so it stays with the slot when rows shift, not with a
        // message.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares the one type 1, so onCreateViewHolder always inflates the same layout.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_comment, parent, false);
        return new MeetingViewHoldwe(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHoldwe mHolder = (MeetingViewHoldwe) holder;

        Message message = messages.get(position);
        if (message == null) {
            return;
        }

        // This cast assumes every message holds a TextMessage; any other content type throws
        // ClassCastException here.
        TextMessage textMsg = (TextMessage) message.getContent();
        if (textMsg == null) {
            return;
        }

        UserInfo userInfo = textMsg.getUserInfo();
        if (userInfo == null) {
            return;
        }

        // Starting from a default MessageExtra means a null or malformed JSON extra still leaves a
        // usable object. The JSONException is swallowed, and the fields keep whatever the
        // constructor gave them.
        MessageExtra extra = new MessageExtra();
        try {
            if (textMsg.getExtra() != null) {
                JSONObject extraJson = new JSONObject(textMsg.getExtra());
                extra.fromJson(extraJson);
            }
        } catch (JSONException e) {
        }

        // isEmpty is true for both a null URL and an empty one, so either case hides the
        // thumbnail.
        if (TextUtils.isEmpty(extra.getImage_url())) {
            mHolder.thumbImage.setVisibility(View.GONE);
        } else {
            mHolder.thumbImage.setVisibility(View.VISIBLE);
            // CenterCrop runs before the rounding, so the corners are cut from the cropped bitmap.
            // The corner radius is UtilSystem.dip2px(context, 5.0F) and the margin is 0.
            MultiTransformation mtMulti =  new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dip2px(context, 5.0F), 0));
            RequestBuilder<Bitmap> mySB =
                    Glide.with(context)
                            .asBitmap()
                            .placeholder(R.drawable.bg_error);
            // The URL string is wrapped in MyGlideUrl as the Glide model, and bg_error shows until
            // the bitmap arrives.
            mySB.load(new MyGlideUrl(extra.getImage_url()))
                    .apply(RequestOptions.bitmapTransform(mtMulti))
                    .into(mHolder.thumbImage);
        }

        // A missing portrait URI loads nothing, so the placeholder stays.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(userInfo.getPortraitUri() == null ? null : new MyGlideUrl(userInfo.getPortraitUri().toString()))
                .into(mHolder.headImage);

        mHolder.nameText.setText(userInfo.getName());
        mHolder.messageText.setText(textMsg.getContent());

        // getSentTime is a millisecond timestamp; it is wrapped in a Date for
        // TimeCountUtil.formatTimeAgo.
        Date time = new Date(message.getSentTime());
        String timeStr = TimeCountUtil.formatTimeAgo(time);
        mHolder.timeText.setText(timeStr);

        // Only category 15 shows the action layout. Categories 25 and 26 and every other value
        // hide it, so those two branches behave the same as the default.
        int actionCategory = extra.getMsg_cat();
        if (actionCategory == 15) {
            mHolder.actionLayout.setVisibility(View.VISIBLE);
            // The status comes from the Message's own extra string, which is separate from the
            // JSON extra inside the TextMessage content.
            String extraStr = message.getExtra();

            // Accepted and rejected both turn agreeButton into a disabled status label and hide
            // rejectButton. Any other value, including null, leaves both buttons enabled.
            if (TextUtils.equals(extraStr, "agreed")) {
                //已接受
                mHolder.agreeButton.setEnabled(false);
                mHolder.agreeButton.setText(R.string.str_signup_status_accepted);
                mHolder.agreeButton.setVisibility(View.VISIBLE);
                mHolder.rejectButton.setVisibility(View.GONE);
            } else if (TextUtils.equals(extraStr, "rejected")) {
                //已拒绝
                mHolder.agreeButton.setEnabled(false);
                mHolder.agreeButton.setText(R.string.str_signup_status_rejected);
                mHolder.agreeButton.setVisibility(View.VISIBLE);
                mHolder.rejectButton.setVisibility(View.GONE);
            } else {
                //未处理
                mHolder.agreeButton.setEnabled(true);
                // Enabled state, texts and visibility are all set again here because a recycled
                // holder may still show an earlier row's accepted or rejected label.
                mHolder.agreeButton.setText(R.string.str_agree);
                mHolder.rejectButton.setText(R.string.str_reject);
                mHolder.agreeButton.setVisibility(View.VISIBLE);
                mHolder.rejectButton.setVisibility(View.VISIBLE);
            }
        } else if (actionCategory == 25) {
            mHolder.actionLayout.setVisibility(View.GONE);
        } else if (actionCategory == 26) {
            mHolder.actionLayout.setVisibility(View.GONE);
        } else {
            mHolder.actionLayout.setVisibility(View.GONE);
        }

        // New listeners are built on every bind so that clicks on a recycled holder act on this
        // row's message and user, not a previous one. They are attached even when actionLayout is
        // GONE, but a GONE view receives no clicks.
        mHolder.agreeButton.setOnClickListener(new CommentAgreeListener(this, actionCategory, userInfo, mHolder, message));
        mHolder.rejectButton.setOnClickListener(new CommentRejectListener(this, actionCategory, userInfo, mHolder, message));
        mHolder.headImage.setOnClickListener(new CommentAvatarListener(this, userInfo));
        mHolder.rootView.setOnClickListener(new CommentItemListener(this, extra));
    }
    //endregion

    //region ViewHolder
    public static class MeetingViewHoldwe extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView headImage;
        public ImageView thumbImage;
        public TextView nameText;
        public TextView messageText;
        public TextView timeText;
        public RelativeLayout actionLayout;
        public TextView agreeButton;
        public TextView rejectButton;

        /**
         * Each view is looked up once, when the holder is created, and reused across binds. Each
         * cast has to match the widget type in item_message_comment.
         */
        public MeetingViewHoldwe(View itemView, int type) {
            super(itemView);
            rootView = itemView;

            headImage = (ImageView) itemView.findViewById(R.id.iv_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            thumbImage = (ImageView) itemView.findViewById(R.id.iv_thumb);
            messageText = (TextView) itemView.findViewById(R.id.tv_message);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            actionLayout = (RelativeLayout) itemView.findViewById(R.id.rl_action);
            agreeButton = (TextView) itemView.findViewById(R.id.tv_action_yes);
            rejectButton = (TextView) itemView.findViewById(R.id.tv_action_no);
        }
    }
    //endregion
}
