/*
 * Scrolls the CommentDialog list so the item at the loader's position sits at the top edge with
 * zero offset. The cast requires the RecyclerView to use a LinearLayoutManager.
 */
package app.dialog.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortavio.prinerix.ui.dialog.CommentDialog;

public class CommentScrollRunnable implements Runnable {

    public final CommentReplyResponse2 parent;

    public CommentScrollRunnable(CommentReplyResponse2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ((LinearLayoutManager) CommentDialog.getRecyclerView(parent.loader.dialog).getLayoutManager()).scrollToPositionWithOffset(parent.loader.position, 0);
    }
}
