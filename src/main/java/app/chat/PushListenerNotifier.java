/*
 * Runnable that hands one fixed message to each non-null listener held by a LogicPush, calling
 * onMessage in list order when run.
 */
package app.chat;

import com.dortavio.prinerix.uilogic.LogicPush;

public class PushListenerNotifier implements Runnable {
    public final LogicPush push;
    public final String message;

    public PushListenerNotifier(LogicPush push, String message) {
        this.push = push;
        this.message = message;
    }

    @Override
    public void run() {
        // The list is fetched again on every check, so its current size bounds the loop.
        for (int i = 0; i < LogicPush.getListeners(push).size(); i++) {
            if (LogicPush.getListeners(push).get(i) != null) {
                LogicPush.getListeners(push).get(i).onMessage(message);
            }
        }
    }
}
