/*
 * Runnable that passes one message string to each non-null listener registered on the paomian
 * logic, in list order, through onEvent.
 */
package app.chat;

import com.dortavio.prinerix.uilogic.LogicPaomian;

public class PmListenerNotifier implements Runnable {
    public final LogicPaomian paomian;
    public final String message;

    public PmListenerNotifier(LogicPaomian paomian, String message) {
        this.paomian = paomian;
        this.message = message;
    }

    @Override
    public void run() {
        // The list is fetched anew for every step, and null entries are skipped.
        for (int i = 0; i < LogicPaomian.getListeners(paomian).size(); i++) {
            if (LogicPaomian.getListeners(paomian).get(i) != null) {
                LogicPaomian.getListeners(paomian).get(i).onEvent(message);
            }
        }
    }
}
