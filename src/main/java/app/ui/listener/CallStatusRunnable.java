/*
 * Reports the elapsed call time for the session's target user to the market service, and leaves
 * the handling of the reply to HangupResponse.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTMarket;

public class CallStatusRunnable implements Runnable {
    public final CallTimerTask holder;
    public CallStatusRunnable(CallTimerTask holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        BTMarket.getInstance().reportUsageTime(Long.parseLong(holder.session.getTargetId()),
                2, holder.activity.getTime(), new HangupResponse(this));
    }
}
