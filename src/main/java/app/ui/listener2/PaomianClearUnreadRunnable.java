package app.ui.listener2;

import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.adapter.PaomianAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Clears RongIM unread status for one bottle's chat.
 */
public class PaomianClearUnreadRunnable implements Runnable {
    public final PaomianAdapter adapter;
    public final Bottle bottle;
    public final MsgView view;

    public PaomianClearUnreadRunnable(PaomianAdapter adapter, Bottle bottle, MsgView view) {
        this.adapter = adapter;
        this.bottle = bottle;
        this.view = view;
    }

    @Override
    public void run() {
        // The chat id is used as a DISCUSSION conversation. The callback reads the bottle and view
        // back from this runnable.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.DISCUSSION, bottle.getChat_id(), new PaomianClearUnreadCallback(this));
    }
}
