/*
 * Lists the signed-in user's own bottles and received bottles in a RecyclerView, from the bottles
 * list that setData refills. Each bind fills avatar, name, duration and status, and asks RongIM
 * asynchronously for the unread count of the bottle's chat. For a time-limited bottle it starts a
 * one-second PaomianCountdownTimer, which is kept on the holder and in timers. A tap goes through
 * PaomianClickListener to handleBottleClick, which notifies LogicPaomian listeners, opens the chat
 * or shows a dialog. A holder's running timer must be cancelled before the holder shows another
 * bottle.
 */
package com.dortavio.prinerix.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.dialog.PaomianMineDialog;
import com.dortavio.prinerix.ui.dialog.PaomianReceivedDialog;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener2.PaomianClearUnreadRunnable;
import app.ui.listener2.PaomianClickListener;
import app.ui.listener2.PaomianCountdownTimer;
import app.ui.listener2.PaomianPopupDismissListener;
import app.ui.listener2.PaomianUnreadCountCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 泡面列表：我的瓶子和收到的瓶子。Rows with a chat show its unread count; time-limited bottles get a
 * countdown kept on the holder.
 */
public class PaomianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Owned by the adapter: setData replaces the contents but never the list object itself.
     */
    public List<Bottle> bottles;
    /**
     * Every started countdown is kept here under its own hashCode.
     */
    public SparseArray<CountDownTimer> timers;

    /**
     * The context loads images and strings. handleBottleClick needs it to be an Activity before it
     * can show a dialog.
     */
    public PaomianAdapter(Context c) {
        bottles = new ArrayList<>();
        this.context = c;
        timers = new SparseArray<>();
    }

    // Accessor used by the listener classes
    public static Context getContext(PaomianAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paomian, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserViewHolder viewHolder = (UserViewHolder) holder;
        final Bottle bottle = bottles.get(position);
        if (bottle == null) {
            return;
        }
        // Computed once per bind and passed to both the countdown and the click listener, so a
        // change of signed-in account shows only after a rebind.
        boolean mine = isMine(bottle);

        // Glide is tied to the adapter's context rather than the row view, so loads follow that
        // context's lifecycle.
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(bottle.getAvatar())).into(viewHolder.iconView);
        viewHolder.nameText.setText(mine ? context.getString(R.string.str_my_paomian) : bottle.getUser_name());
        // The duration is followed by two apostrophes, e.g. 12 shows as 12''.
        viewHolder.durationText.setText(bottle.getDuration() + "''");
        viewHolder.statusText.setText(statusText(bottle));
        // Cleared first so a recycled holder does not keep the previous bottle's countdown or
        // expiry text when this bottle has no limit.
        viewHolder.limitText.setText("");

        // The badge is hidden on every bind; only a bottle with a chat can show it again.
        viewHolder.unreadBadge.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bottle.getChat_id())) {
            // The count arrives later through PaomianUnreadCountCallback, which holds this bottle
            // and this badge view.
            RongIM.getInstance().getUnreadCount(Conversation.ConversationType.DISCUSSION, bottle.getChat_id(), new PaomianUnreadCountCallback(this, bottle, viewHolder.unreadBadge));
        }

        // -1 means no time limit. The countdown of a recycled holder is cancelled first.
        if (UserViewHolder.getCountDownTimer(viewHolder) != null) {
            // Without this cancel, the previous timer, which holds this same holder, would keep
            // running next to the new one.
            UserViewHolder.getCountDownTimer(viewHolder).cancel();
            UserViewHolder.setCountDownTimer(viewHolder, null);
        }
        if (bottle.getEnd_duration() != -1) {
            // isExceedEndLimit decides expiry. A countdown is started only when it returns false.
            if (bottle.isExceedEndLimit()) {
                viewHolder.limitText.setText(R.string.str_paomian_expired);
            } else {
                // Remaining time: end_limit is compared with the clock in seconds, floored at
                // zero, then converted to milliseconds. For example, end_limit 1000090 at now
                // 1000000 gives 90 s, so 90000 ms; an end_limit already past gives 0.
                long dur = Math.max(bottle.getEnd_limit() - System.currentTimeMillis() / 1000, 0) * 1000;
                // Ticks every 1000 ms. The timer gets the status and mine flag of this bind, so a
                // later status change reaches it only through a rebind.
                UserViewHolder.setCountDownTimer(viewHolder, new PaomianCountdownTimer(this, dur, 1000, bottle.getStatus(), mine, viewHolder).start());
                // Keyed by the timer's own hashCode, so a later bind of the same holder adds a new
                // entry instead of replacing this one.
                timers.put(UserViewHolder.getCountDownTimer(viewHolder).hashCode(), UserViewHolder.getCountDownTimer(viewHolder));
            }
        }

        // Built on every bind with this bind's bottle, holder and mine flag.
        viewHolder.rootView.setOnClickListener(new PaomianClickListener(this, bottle, viewHolder, mine));
    }

    /**
     * A bottle is mine when its owner is the signed-in account.
     */
    public boolean isMine(Bottle bottle) {
        // With no signed-in account, no bottle counts as mine.
        Account account = BTAccount.getInstance().getAccount();
        return account != null && bottle.getAccount_id() == account.getAccount_id();
    }

    /**
     * USER_CLOSED and MINE_CLOSED share one label. Any status not listed, such as an open bottle,
     * gets an empty string.
     */
    public String statusText(Bottle bottle) {
        switch (bottle.getStatus()) {
            case Bottle.BOTTLE_STATUS_MATCHING:
                return context.getString(R.string.str_matching);
            case Bottle.BOTTLE_STATUS_CLOSED:
                return context.getString(R.string.sc_radar_conversation_already_be_closed);
            case Bottle.BOTTLE_STATUS_USER_CLOSED:
            case Bottle.BOTTLE_STATUS_MINE_CLOSED:
                return context.getString(R.string.sc_radar_conversation_already_closed);
            case Bottle.BOTTLE_STATUS_EXPIRED:
                return context.getString(R.string.str_paomian_expired);
            default:
                return "";
        }
    }

    /**
     * A bottle with a chat opens the anonymous chat and clears its badge shortly after. Without a
     * chat, my bottle opens its player and a received one the listen/ignore/reply dialog. Closed
     * and expired bottles only reload the list.
     */
    public void handleBottleClick(Bottle bottle, MsgView unreadBadge, boolean mine) {
        // Rapid repeat taps are dropped before any state is read.
        if (NoDoubleClickUtils.isDoubleClick()) return;

        int status = bottle.getStatus();
        // The time-limit check repeats the bind logic, so a bottle whose countdown ran out after
        // it was bound is caught even though its status has not changed.
        if (status == Bottle.BOTTLE_STATUS_CLOSED || status == Bottle.BOTTLE_STATUS_USER_CLOSED
                || status == Bottle.BOTTLE_STATUS_MINE_CLOSED || status == Bottle.BOTTLE_STATUS_EXPIRED
                || (bottle.getEnd_duration() != -1 && bottle.isExceedEndLimit())) {
            LogicPaomian.getInstance().notifyListeners("refreshBottles");
            return;
        }

        if (!TextUtils.isEmpty(bottle.getChat_id())) {
            LogicRongIM.getInstance().startAnonymousChat(context, bottle.getChat_id(), bottle.getUser_name());
            // The badge is cleared by a runnable posted on the badge view 500 ms after the chat is
            // started.
            unreadBadge.postDelayed(new PaomianClearUnreadRunnable(this, bottle, unreadBadge), 500);
            return;
        }

        // Dialogs need an Activity window. With any other context, a tap on a bottle without a
        // chat does nothing.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (mine) {
            PaomianMineDialog dialog = new PaomianMineDialog(activity);
            dialog.setBottle(bottle);
            // Both dialogs are shown centred over the activity's decor view.
            dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            PaomianReceivedDialog dialog = new PaomianReceivedDialog(activity);
            dialog.setBottle(bottle);
            // Only the received dialog gets a dismiss listener, built from this adapter, the badge
            // and the bottle.
            dialog.setOnDismissListener(new PaomianPopupDismissListener(this, unreadBadge, bottle));
            dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * After the received-bottle dialog closes the bottles reload, so a reply shows as a chat.
     */
    public void requestMatch(MsgView unreadBadge, Bottle bottle) {
        LogicPaomian.getInstance().notifyListeners("refreshBottles");
    }

    @Override
    public int getItemViewType(int position) {
        // One view type, so every row is inflated from item_paomian.
        return 1;
    }

    @Override
    public int getItemCount() {
        return bottles.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and shift when the list is refilled.
        return i;
    }

    public void setData(List<Bottle> list) {
        if (null == list) return;
        // The caller may pass its own list, so it is copied before this one is cleared.
        List<Bottle> copy = new ArrayList<>(list);
        // The list object is kept, so code holding the bottles reference sees the new contents.
        bottles.clear();
        bottles.addAll(copy);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public MsgView unreadBadge;
        public TextView nameText;
        public TextView statusText;
        public TextView durationText;
        public TextView limitText;
        /**
         * The timer running for this holder, or null. onBindViewHolder cancels it before the
         * holder is reused.
         */
        public CountDownTimer countDownTimer;

        public UserViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.iv_icon);
            unreadBadge = itemView.findViewById(R.id.rtv_unread_num);
            nameText = itemView.findViewById(R.id.tv_name);
            statusText = itemView.findViewById(R.id.tv_status);
            durationText = itemView.findViewById(R.id.tv_duration);
            limitText = itemView.findViewById(R.id.tv_limit);
        }

        public static CountDownTimer getCountDownTimer(UserViewHolder viewHolder) {
            return viewHolder.countDownTimer;
        }

        /**
         * Stores the timer and returns it, so a call can be used inline.
         */
        public static CountDownTimer setCountDownTimer(UserViewHolder viewHolder, CountDownTimer countDownTimer) {
            viewHolder.countDownTimer = countDownTimer;
            return countDownTimer;
        }
    }
}
