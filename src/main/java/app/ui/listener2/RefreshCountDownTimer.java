package app.ui.listener2;

import android.os.CountDownTimer;

import com.dortavio.prinerix.ui.adapter.SCPostChatHeaderAdapter;
import com.dortavio.prinerix.uilogic.LogicRadar;

/**
 * Countdown of a time-limited chat in the avatar strip. Nothing happens per tick; when it ends the
 * post chats reload, so the expired chat leaves the strip.
 */
public class RefreshCountDownTimer extends CountDownTimer {
    public final SCPostChatHeaderAdapter adapter;
    public final SCPostChatHeaderAdapter.UserViewHolder holder;

    public RefreshCountDownTimer(SCPostChatHeaderAdapter adapter, long millisInFuture, long countDownInterval, SCPostChatHeaderAdapter.UserViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        LogicRadar.getInstance().notifyListeners("refreshPostChats");
    }
}
