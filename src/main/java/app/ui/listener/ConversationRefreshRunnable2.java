/*
 * Reloads the history messages of the conversation activity held by its
 * ConversationUserInfoCallback whenever the runnable is posted and run.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.ConversationActivity;

public class ConversationRefreshRunnable2 implements Runnable {
    public final ConversationUserInfoCallback holder;
    public ConversationRefreshRunnable2(ConversationUserInfoCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ConversationActivity.invokeLoadHistoryMessages(holder.activity);
    }
}
