/*
 * Runnable that passes one fixed message to each non-null listener held by a LogicRadar, calling
 * onEvent in list order when run.
 */
package app.chat;

import com.dortavio.prinerix.uilogic.LogicRadar;

public class RadarListenerNotifier implements Runnable {
    public final LogicRadar radar;
    public final String message;

    public RadarListenerNotifier(LogicRadar radar, String message) {
        this.radar = radar;
        this.message = message;
    }

    @Override
    public void run() {
        // Each pass re-reads the listener list; null entries are skipped rather than ending the
        // loop.
        for (int i = 0; i < LogicRadar.getListeners(radar).size(); i++) {
            if (LogicRadar.getListeners(radar).get(i) != null) {
                LogicRadar.getListeners(radar).get(i).onEvent(message);
            }
        }
    }
}
