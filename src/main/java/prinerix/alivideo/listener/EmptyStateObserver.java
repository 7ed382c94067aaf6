/*
 * Forwards each full data-change notification from a RecyclerView adapter to
 * RecyclerViewEmptySupport.updateEmptyState.
 */
package prinerix.alivideo.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.alivideo.video.RecyclerViewEmptySupport;

public class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerViewEmptySupport emptySupport;

    public EmptyStateObserver(RecyclerViewEmptySupport emptySupport) {
        this.emptySupport = emptySupport;
    }

    @Override
    public void onChanged() {
        RecyclerViewEmptySupport.updateEmptyState(emptySupport);
    }
}
