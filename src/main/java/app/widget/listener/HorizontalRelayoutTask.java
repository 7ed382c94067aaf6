/*
 * A Runnable that only requests a layout pass on the horizontal list view when it runs. It holds
 * no state besides that view.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.HorizontalListView;

public class HorizontalRelayoutTask implements Runnable {
    private final HorizontalListView listView;

    public HorizontalRelayoutTask(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }
}
