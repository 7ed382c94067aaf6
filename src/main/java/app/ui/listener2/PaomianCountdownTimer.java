/*
 * Counts down the time left on a bottle row, writing it to the row's limit text on each tick, then
 * marks it expired and, half a second later, asks the bottle logic to refresh through a posted
 * task.
 */
package app.ui.listener2;

import android.os.CountDownTimer;

import com.dortavio.prinerix.ui.adapter.PaomianAdapter;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

public class PaomianCountdownTimer extends CountDownTimer {
    public final PaomianAdapter adapter;
    public final int position;
    public final boolean flag;
    public final PaomianAdapter.UserViewHolder holder;

    public PaomianCountdownTimer(PaomianAdapter adapter, long millisInFuture, long countDownInterval, int position, boolean flag, PaomianAdapter.UserViewHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.position = position;
        this.flag = flag;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        holder.limitText.setText(R.string.str_paomian_expired);
        // The refresh is posted through the text view with a 500 ms delay, so the expired text is
        // already on screen when the bottles refresh.
        holder.limitText.postDelayed(new PaomianRefreshTask(this), 500);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only positions 1, 2, 3 and 7 update the text; any other position keeps its text until
        // the finish.
        if (position == 1 || position == 2 || position == 7) {
            if (flag) {
                // Remaining time is cut to whole seconds before formatting, e.g. 65999 ms gives
                // 65.
                holder.limitText.setText(NumberUtil.formatCountdown((int) (millisUntilFinished / 1000), 0));
            } else {
                holder.limitText.setText(NumberUtil.formatCountdown((int) (millisUntilFinished / 1000), 0));
            }
        } else if (position == 3) {
            holder.limitText.setText(NumberUtil.formatCountdown((int) (millisUntilFinished / 1000), 0));
        }
    }
}
