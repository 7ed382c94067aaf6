/*
 * Shows a strip of chat-partner avatars, one item_post_chat_header view per PostChat, with each
 * avatar after the first pulled 10dp over its neighbour. Avatars load through Glide, with a
 * placeholder shown until they arrive. When a chat carries an end time that has not passed,
 * binding starts a RefreshCountDownTimer on the holder that ticks every 10 seconds until that end,
 * and the adapter also records the timer in timers. Taps go to OpenChatClickListener, which gets
 * the adapter and can read its context through getContext.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.RefreshCountDownTimer;
import app.ui.listener2.OpenChatClickListener;

import java.util.ArrayList;
import java.util.List;

public class SCPostChatHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<PostChat> posts;
    /**
     * Holds every timer started in onBindViewHolder, keyed by the timer's hashCode, so the adapter
     * keeps a reference to each one.
     */
    public SparseArray<CountDownTimer> timers;

    public SCPostChatHeaderAdapter(Context c) {
        posts = new ArrayList<>();
        this.context = c;
        timers = new SparseArray<>();
    }

    // Accessor used by the listener classes
    public static Context getContext(SCPostChatHeaderAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_chat_header, parent,false);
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

        // Avatars after the first overlap the previous one
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)viewHolder.rootView.getLayoutParams();
        // Both branches set the margin because holders are recycled: a view that showed position 3
        // and now shows position 0 must lose its -10dp overlap.
        params.leftMargin = position == 0? 0 : UtilSystem.dp2px(context, -10f);
        viewHolder.rootView.setLayoutParams(params);

        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(data.getTo_avatar()))
                .into(viewHolder.iconView);

        // An end_duration of -1 means no countdown is set up for this chat.
        if (data.getEnd_duration() != -1) {
            // A recycled holder may still carry the timer of the chat it showed before. Cancelling
            // it first stops two timers from driving one view.
            if(null != UserViewHolder.getCountDownTimer(viewHolder)) UserViewHolder.getCountDownTimer(viewHolder).cancel();
            if (!data.isExceedEndLimit()){
                // end_limit is in seconds, so the current time is taken in seconds and the
                // remainder is turned back into milliseconds. For example, an end_limit 90 s ahead
                // gives 90000 ms, and one already past is clamped to 0.
                long dur = Math.max(data.getEnd_limit() - System.currentTimeMillis()/1000, 0) * 1000;
                // Ticks every 10000 ms; start() returns the timer itself, which is then stored on
                // the holder.
                UserViewHolder.setCountDownTimer(viewHolder, new RefreshCountDownTimer(this, dur, 10000L, viewHolder).start());
                timers.put(UserViewHolder.getCountDownTimer(viewHolder).hashCode(), UserViewHolder.getCountDownTimer(viewHolder));
            }
        }

        viewHolder.rootView.setOnClickListener(new OpenChatClickListener(this));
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
        public RelativeLayout rootLayout;
        public ImageView iconView;
        public CountDownTimer countDownTimer;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            rootLayout = itemView.findViewById(R.id.rl_root);
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        public static CountDownTimer getCountDownTimer(UserViewHolder viewHolder) {
            return viewHolder.countDownTimer;
        }

        /**
         * Returns the timer it stored so the call can be used inline.
         */
        public static CountDownTimer setCountDownTimer(UserViewHolder viewHolder, CountDownTimer countDownTimer) {
            viewHolder.countDownTimer = countDownTimer;
            return countDownTimer;
        }
    }
}
