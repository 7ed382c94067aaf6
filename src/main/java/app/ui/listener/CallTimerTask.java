/*
 * Runs on a Timer thread and moves each tick onto the UI thread, where CallStatusRunnable reports
 * call time using this task's activity and session.
 */
package app.ui.listener;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.activity.AudioCallActivity;

import io.rong.calllib.RongCallSession;

import java.util.TimerTask;

public class CallTimerTask extends TimerTask {
    public final AudioCallActivity activity;
    public final RongCallSession session;

    public CallTimerTask(AudioCallActivity activity, RongCallSession session) {
        this.activity = activity;
        this.session = session;
    }

    @Override
    public void run() {
        BaseApplication.getTopActivity().runOnUiThread(new CallStatusRunnable(this));
    }
}
