/*
 * Refreshes the open conversation's message list when an answer request returns, and does nothing
 * if the activity is destroyed or the IM connection is down.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.activity.ConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class ConversationMessageResponse implements IResponse<List<SCAnswer>> {
    public final ConversationUserInfoCallback holder;
    public ConversationMessageResponse(ConversationUserInfoCallback holder) {
        this.holder = holder;
    }

    /**
     * The answer list itself is never read; the response only triggers a redraw of the adapter's
     * current data.
     */
    @Override
    public void onResponse(String tag, String msg, List<SCAnswer> result) {
        if (holder.activity.isActivityDestroyed()) {
            return;
        }
        // Any status other than CONNECTED skips the refresh, including statuses that are still
        // connecting.
        if(RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }
        if(ConversationActivity.getFragment(holder.activity) != null && ConversationActivity.getFragment(holder.activity).getMessageAdapter() != null) {
            ConversationActivity.getFragment(holder.activity).getMessageAdapter().notifyDataSetChanged();
        }
    }
}
