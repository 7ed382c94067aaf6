/*
 * Deferred task that, when it runs, makes the owning response's conversation screen load its
 * history messages.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;

public class ConversationRefreshRunnable implements Runnable {
    public final ConversationResponse owner;

    public ConversationRefreshRunnable(ConversationResponse owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConversationAnonymousActivity.accessLoadHistoryMessages(owner.activity);
    }
}
