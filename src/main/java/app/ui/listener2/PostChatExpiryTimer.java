/*
 * A countdown for one post chat row that does nothing on each tick. When it finishes, the row's
 * status text shows the expired message. Half a second later the view runs a
 * PostChatRefreshRunnable, which asks listeners to refresh the post chats.
 */
package app.ui.listener2;

import android.os.CountDownTimer;

import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;
import com.tlink.prinerix.R;

public class PostChatExpiryTimer extends CountDownTimer {
    private final SCPostChatAdapter adapter;
    private final SCPostChatAdapter.UserViewHolder holder;

    public PostChatExpiryTimer(SCPostChatAdapter adapter, long millisInFuture, long countDownInterval, SCPostChatAdapter.UserViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        this.holder.statusText.setText(R.string.sc_radar_conversation_expired);
        // postDelayed schedules the refresh on the status view's message queue after 500 ms, so
        // the expired text is shown first.
        this.holder.statusText.postDelayed(new PostChatRefreshRunnable(this), 500);
    }
}
