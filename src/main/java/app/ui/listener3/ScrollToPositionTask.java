/*
 * Runnable, posted 100 ms after replies load, that scrolls the comment list so the item at the
 * CommentPostCallback's stored position sits at the top with zero offset. It requires the list's
 * layout manager to be a LinearLayoutManager, or the cast fails.
 */
package app.ui.listener3;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollToPositionTask implements Runnable
{
    public final CommentReplyResponse owner;

    public ScrollToPositionTask(CommentReplyResponse owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ((LinearLayoutManager) this.owner.owner.fragment.mListRv.getLayoutManager()).scrollToPositionWithOffset(this.owner.owner.position, 0);
    }
}
