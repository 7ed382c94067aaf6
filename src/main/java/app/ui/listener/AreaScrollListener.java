/*
 * Keeps the area activity's selected index in step with scrolling: after each scroll step it reads
 * the last visible item position from the activity's layout manager and stores it back on the
 * activity.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.activity.AreaActivity;

public class AreaScrollListener extends RecyclerView.OnScrollListener {
    private final AreaActivity activity;

    public AreaScrollListener(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // findLastVisibleItemPosition returns NO_POSITION (-1) when no item is visible, and that
        // value is stored unchanged.
        int position = AreaActivity.getLayoutManager(this.activity).findLastVisibleItemPosition();
        AreaActivity.setSelectedIndex(this.activity, position);
    }
}
