/*
 * Runnable that ends an anonymous conversation screen. It shows a destroyed-message toast, closes
 * the activity held by the given countdown timer, and then broadcasts "refreshPostChats" to the
 * radar listeners.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.tlink.prinerix.R;

public class ConversationDestroyTask implements Runnable {

    public final ConversationAnonymousActivity.DestroyCountDownTimer conversationTimer;

    public ConversationDestroyTask(ConversationAnonymousActivity.DestroyCountDownTimer conversationTimer) {
        this.conversationTimer = conversationTimer;
    }

    @Override
    public void run() {
        XToast.showPlain(conversationTimer.activity.getString(R.string.str_destroyed));
        conversationTimer.activity.finish();
        LogicRadar.getInstance().notifyListeners("refreshPostChats");
    }
}
