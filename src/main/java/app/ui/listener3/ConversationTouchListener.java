/*
 * Watches touches on the anonymous conversation list. A drag while the list has no message rows
 * starts a history load and consumes the event. A press collapses the input extension panel if
 * there is one, and every other event passes through unconsumed.
 */
package app.ui.listener3;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imkit.widget.AutoRefreshListView;

public class ConversationTouchListener implements View.OnTouchListener
{
    public final ConversationAnonymousFragment fragment;

    public ConversationTouchListener(ConversationAnonymousFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        boolean expand = false;

        // Header and footer views are excluded, so a count of 2 with one header and one footer
        // gives 0 and counts as empty.
        if (event.getAction() == MotionEvent.ACTION_MOVE
                && ConversationAnonymousFragment.getListView(this.fragment).getCount()
                - ConversationAnonymousFragment.getListView(this.fragment).getHeaderViewsCount()
                - ConversationAnonymousFragment.getListView(this.fragment).getFooterViewsCount() == 0)
        {
            if (ConversationAnonymousFragment.hasMoreMessagesAbove(this.fragment))
            {
                ConversationAnonymousFragment.loadHistoryMessages(this.fragment, ConversationAnonymousFragment.getConversationType(this.fragment), ConversationAnonymousFragment.getTargetId(this.fragment), 10, AutoRefreshListView.Mode.START, 1, -1);

            }
            else
            {
                // Move events arrive many times per drag; skipping the default load while the list
                // is already refreshing keeps them from starting overlapping loads.
                if (ConversationAnonymousFragment.getListView(this.fragment).getRefreshState() != AutoRefreshListView.State.REFRESHING)
                {
                    ConversationAnonymousFragment.loadDefaultHistory(this.fragment, ConversationAnonymousFragment.getConversationType(this.fragment), ConversationAnonymousFragment.getTargetId(this.fragment), 10);
                }
            }
            // Returning true consumes this move, so the list view's own touch handling never sees
            // it.
            expand = true;
        }
        else
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                if (ConversationAnonymousFragment.getExtension(this.fragment) != null)
                {
                    ConversationAnonymousFragment.getExtension(this.fragment).collapseExtension();
                }

                // A press is never consumed, so taps still reach the list rows.
                expand = false;
            }
        }

        return expand;
    }
}
