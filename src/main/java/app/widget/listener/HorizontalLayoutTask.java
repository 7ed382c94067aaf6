/*
 * A Runnable that asks the horizontal list view for a new layout pass each time it runs.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.HorizontalListView;

public class HorizontalLayoutTask implements Runnable {
    private final HorizontalListView listView;

    public HorizontalLayoutTask(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
