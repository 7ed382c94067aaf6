/*
 * Watches the list adapter's data. A change sets the list's data-changed flag while holding the
 * list's lock; an invalidation resets the list instead. Both cases then redraw the view and
 * request a new layout.
 */
package app.widget.listener;

import android.database.DataSetObserver;

import com.dortavio.prinerix.ui.view.HorizontalListView;

public class HorizontalListObserver extends DataSetObserver {
    private final HorizontalListView listView;

    public HorizontalListObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        synchronized (listView) {
            HorizontalListView.setDataChanged(listView,true);
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        HorizontalListView.reset(listView);
        listView.invalidate();
        listView.requestLayout();
    }
}
