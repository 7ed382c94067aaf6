/*
 * A Runnable that, when run, sends the "refreshPostChats" event to the listeners of the LogicRadar
 * singleton.
 */
package app.ui.listener2;

import com.dortavio.prinerix.uilogic.LogicRadar;

public class PostChatRefreshRunnable implements Runnable {

    private final PostChatExpiryTimer host;

    public PostChatRefreshRunnable(PostChatExpiryTimer host) {
        this.host = host;
    }

    @Override
    public void run() {
        LogicRadar.getInstance().notifyListeners("refreshPostChats");
    }
}
