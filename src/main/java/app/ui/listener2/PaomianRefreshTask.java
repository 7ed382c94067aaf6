/*
 * Runs after a bottle countdown ends and tells the bottle logic's listeners to refresh the
 * bottles.
 */
package app.ui.listener2;

import com.dortavio.prinerix.uilogic.LogicPaomian;

public class PaomianRefreshTask implements Runnable {
    public final PaomianCountdownTimer timer;

    public PaomianRefreshTask(PaomianCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        LogicPaomian.getInstance().notifyListeners("refreshBottles");
    }
}
