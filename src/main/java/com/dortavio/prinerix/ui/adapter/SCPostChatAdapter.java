package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.PostChatConversationCallback;
import app.ui.listener2.PostChatExpiryTimer;
import app.ui.listener2.PostChatClickListener;
import app.ui.listener2.PostChatLongClickListener;
import app.ui.listener2.PostChatDestroyCallback;
import app.ui.listener2.UnreadCountCallback;
import app.ui.listener2.ClearUnreadRunnable;
import app.ui.listener2.PostChatOptionsListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Lists post chats. Each row shows the avatar, post info, status and unread badge. Chats with an
 * end limit also get a countdown timer kept on the holder.
 */
public class SCPostChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PostChat> posts;
    /**
     * Every started countdown is stored here under its own hashCode. Entries are only ever added
     * in the code shown.
     */
    public SparseArray<CountDownTimer> timers;

    public SCPostChatAdapter(Context c) {
        posts = new ArrayList<>();
        this.context = c;
        timers = new SparseArray<>();
    }

    // Accessors used by the listener classes
    public static Context getContext(SCPostChatAdapter adapter) {
        return adapter.context;
    }

    /**
     * These static wrappers let listener classes in another package call the private dialog and
     * complaint methods.
     */
    public static void openOptionsDialog(SCPostChatAdapter adapter, View view, PostChat data) {
        adapter.showOptionsDialog(view, data);
    }

    public static void openComplaint(SCPostChatAdapter adapter, PostChat data) {
        adapter.startComplaint(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_chat, parent,false);
        RecyclerView.ViewHolder viewHolder = new UserViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserViewHolder viewHolder = (UserViewHolder) holder;
        final PostChat data = posts.get(position);
        if (data == null){
            return;
        }

        // Centre-crops the avatar to a circle with a 0.5dp border in half-transparent light grey.
        // The #80 prefix is the alpha.
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new CropCircleWithBorderTransformation(UtilSystem.dp2px(context, 0.5f), Color.parseColor("#80f1f1f1")));
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(data.getTo_avatar())).apply(RequestOptions.bitmapTransform(multi)).into(viewHolder.iconView);
        viewHolder.nameText.setText(data.getPost_info());
        // The badge is hidden on every bind. Only the status-1 path below can show it again,
        // through the unread callback.
        viewHolder.unreadView.setVisibility(View.GONE);

        // Status 1 is an open chat. Statuses 2 to 4 set closed or expired text in grey plus the
        // created time. Any other value leaves text and colour from the holder's previous row.
        switch (data.getStatus()) {
            case 1:
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorBlack));
                // The lookup is asynchronous, and its callback gets both the holder and the data
                // to fill in later.
                RongIM.getInstance().getConversation(Conversation.ConversationType.DISCUSSION, data.getChat_id(), new PostChatConversationCallback(this, viewHolder, data));
                loadUnreadCount(viewHolder.unreadView, data);
                break;
            case 2:
                viewHolder.statusText.setText(R.string.sc_radar_conversation_already_be_closed);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorGray));
                setCreatedTime(data, viewHolder.limitText);
                break;
            case 3:
                viewHolder.statusText.setText(R.string.sc_radar_conversation_already_closed);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorGray));
                setCreatedTime(data, viewHolder.limitText);
                break;
            case 4:
                viewHolder.statusText.setText(R.string.sc_radar_conversation_expired);
                viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.colorGray));
                setCreatedTime(data, viewHolder.limitText);
                break;
        }

        // An end duration of -1 means the chat has no time limit, so no countdown is started.
        if (data.getEnd_duration() != -1) {
            // Cancels any countdown left on a recycled holder before starting another, so two
            // timers never tick into the same row.
            if(null != UserViewHolder.getCountDownTimer(viewHolder)) UserViewHolder.getCountDownTimer(viewHolder).cancel();
            if (!data.isExceedEndLimit()){
                // The end limit is in epoch seconds. Remaining seconds are clamped at 0 and turned
                // into milliseconds. For example, 90 s left gives 90000 ms ticking every 1000 ms,
                // and a past limit gives 0.
                long dur = Math.max(data.getEnd_limit() - System.currentTimeMillis()/1000, 0) * 1000;
                UserViewHolder.setCountDownTimer(viewHolder, new PostChatExpiryTimer(this, dur, 1000, viewHolder).start());
                timers.put(UserViewHolder.getCountDownTimer(viewHolder).hashCode(), UserViewHolder.getCountDownTimer(viewHolder));
            }
        }

        viewHolder.rootView.setOnClickListener(new PostChatClickListener(this, data, viewHolder));
        viewHolder.rootView.setOnLongClickListener(new PostChatLongClickListener(this, data));
    }

    /**
     * Schedules the unread check 500 ms out, then asks the server for the chat's status. The reply
     * goes to PostChatDestroyCallback. Null data is ignored.
     */
    public void refreshChatStatus(final MsgView view, final PostChat data) {
        if (data == null) return;

        scheduleUnreadCheck(view, data);

        BTSweet.getInstance().fetchChatStatus(data.getChat_id(), new PostChatDestroyCallback(this));
    }

    /**
     * A null or empty chat id skips the request. The count arrives asynchronously in
     * UnreadCountCallback.
     */
    public void loadUnreadCount(final MsgView view, final PostChat data) {
        if (data == null) return;
        if (TextUtils.isEmpty(data.getChat_id())) return;

        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.DISCUSSION, data.getChat_id(), new UnreadCountCallback(this, data, view));
    }

    /**
     * created_at must be at least 19 characters. Those cover the date and the time to the second,
     * and any fractions or zone suffix are dropped. The appended Z is past the pattern's end, so
     * parse ignores it and reads the time in the device's default zone. Text that won't parse
     * leaves the view unchanged.
     */
    public void setCreatedTime(PostChat data, TextView viewById) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date strTimeToDate = format.parse(data.getCreated_at().substring(0, 19) + "Z");

            String textDate = TimeCountUtil.formatTimeAgo(strTimeToDate);
            viewById.setText(textDate);
        } catch (ParseException e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<PostChat> list) {
        if (null == list) return;
        posts.clear();
        posts.addAll(list);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public MsgView unreadView;
        public TextView nameText;
        public TextView statusText;
        public TextView limitText;
        public CountDownTimer countDownTimer;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.iv_icon);
            unreadView = itemView.findViewById(R.id.rtv_unread_num);
            nameText = itemView.findViewById(R.id.tv_name);
            statusText = itemView.findViewById(R.id.tv_status);
            limitText = itemView.findViewById(R.id.tv_limit);
        }

        public static CountDownTimer getCountDownTimer(UserViewHolder viewHolder) {
            return viewHolder.countDownTimer;
        }

        public static CountDownTimer setCountDownTimer(UserViewHolder viewHolder, CountDownTimer countDownTimer) {
            viewHolder.countDownTimer = countDownTimer;
            return countDownTimer;
        }
    }

    /**
     * A time-limited chat past its end limit only refreshes its status, whatever its status is.
     * Status 1 opens the anonymous chat, with repeat taps within the double-click window ignored.
     * Statuses 2 to 4 refresh.
     */
    public void handleStatusClick(PostChat data, MsgView unreadView) {
        if (data.getEnd_duration() != -1) {
            if (data.isExceedEndLimit()) {
                refreshChatStatus(unreadView, data);
                return;
            }
        }

        switch (data.getStatus()) {
            case 1:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                LogicRongIM.getInstance().startAnonymousChat(context, data.getChat_id(), data.getAccount_name());
                break;
            case 2:
                refreshChatStatus(unreadView, data);
                break;
            case 3:
                refreshChatStatus(unreadView, data);
                break;
            case 4:
                refreshChatStatus(unreadView, data);
                break;
        }
    }

    /**
     * Runs ClearUnreadRunnable on the view's handler 500 ms later. A missing chat id schedules
     * nothing.
     */
    public void scheduleUnreadCheck(final MsgView view, final PostChat data) {
        if (data == null) return;
        if (TextUtils.isEmpty(data.getChat_id())) return;
        view.postDelayed(new ClearUnreadRunnable(this, data, view), 500);
    }

    /**
     * The menu has two entries in this order: close conversation, then complaint.
     */
    private void showOptionsDialog(View view, PostChat data) {
        if (data == null) return;

        String[] menu = new String[]{context.getString(R.string.sc_close_conversation), context.getString(R.string.str_complaint)};

        OptionsPopupDialog dialog = OptionsPopupDialog.newInstance(context, menu);
        dialog.setOptionsPopupDialogListener(new PostChatOptionsListener(this, data)).show();
    }

    /**
     * Opens the complaint screen with the other user's id as a string and category 4.
     */
    private void startComplaint(PostChat data) {
        if (data == null) return;
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra("source_id", Long.toString(data.getTo_id()));
        intent.putExtra("cat", 4);
        context.startActivity(intent);
    }
}
