/*
 * Watches touches on the conversation list. A drag over a list with no message rows starts a
 * history load and consumes the event: local history first, remote only when no local history is
 * left and no refresh is running. A press collapses the input extension when one exists and lets
 * the list handle the touch.
 */
package app.ui.listener3;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.widget.AutoRefreshListView;

public class ListTouchListener implements View.OnTouchListener {

    public final ConversationFragmentEx fragment;

    public ListTouchListener(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Message rows are counted without headers and footers. A list of 2 items with 1 header
        // and 1 footer counts as 0 and triggers the load.
        if (event.getAction() == MotionEvent.ACTION_MOVE && (ConversationFragmentEx.getListView(fragment).getCount() - ConversationFragmentEx.getListView(fragment).getHeaderViewsCount() - ConversationFragmentEx.getListView(fragment).getFooterViewsCount()) == 0) {
                if (ConversationFragmentEx.hasMoreLocalMessagesUp(fragment)) {
                    ConversationFragmentEx.getHistoryMessage(fragment, ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), 10, AutoRefreshListView.Mode.START, 1, -1);
                } else if (ConversationFragmentEx.getListView(fragment).getRefreshState() != AutoRefreshListView.State.REFRESHING) {
                    ConversationFragmentEx.getRemoteHistoryMessages(fragment, ConversationFragmentEx.getConversationType(fragment), ConversationFragmentEx.getTargetId(fragment), 10);
                }
            // Returning true keeps the list from handling the drag itself.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (ConversationFragmentEx.getRongExtension(fragment) != null)
                ConversationFragmentEx.getRongExtension(fragment).collapseExtension();
        }
        // Presses and all other events fall through to the list's own handling.
        return false;
    }
}
