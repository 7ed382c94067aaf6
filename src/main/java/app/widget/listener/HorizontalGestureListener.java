/*
 * Turns gestures detected on a horizontal list view into list behaviour. Down and fling go to the
 * list's own static handlers. A scroll adds the horizontal distance to the list's next X offset
 * and requests a layout. A long press or a confirmed single tap finds the touched child by its
 * screen bounds and notifies the list's item listeners. Child indexes map to adapter positions
 * through the list's left view index.
 */
package app.widget.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.ui.view.HorizontalListView;

public class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final HorizontalListView listView;

    public HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * The hit test uses screen coordinates on both sides. The child's on-screen origin plus its
     * width and height forms the rectangle, which is compared with the event's raw X and Y.
     */
    private boolean isInsideView(MotionEvent event, View child) {
        Rect viewRect = new Rect();
        int[] childPosition = new int[2];
        child.getLocationOnScreen(childPosition);
        int left = childPosition[0];
        int right = left + child.getWidth();
        int top = childPosition[1];
        int bottom = top + child.getHeight();
        viewRect.set(left, top, right, bottom);
        return viewRect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return HorizontalListView.handleDown(listView,event);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return HorizontalListView.handleFling(listView,e1,e2,velocityX,velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (isInsideView(e, child)) {
                if (HorizontalListView.getItemLongClickListener(listView) != null) {
                    // The adapter position is leftViewIndex + 1 + i. For example, with
                    // leftViewIndex -1 the first child (i 0) is position 0; with leftViewIndex 4
                    // the third child (i 2) is position 7.
                    HorizontalListView.getItemLongClickListener(listView).onItemLongClick(listView, child, HorizontalListView.getLeftViewIndex(listView) + 1 + i, HorizontalListView.getListAdapter(listView).getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
                }
                // The loop stops at the first child containing the touch, even when no long-click
                // listener is set.
                break;
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // The offset changes while holding the list's monitor, the same lock
        // HorizontalListObserver takes when it flags a data change.
        synchronized (listView) {
            HorizontalListView.setNextX(listView,HorizontalListView.getNextX(listView) + (int)distanceX);
        }
        listView.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (isInsideView(e, child)) {
                if (HorizontalListView.getItemClickListener(listView) != null) {
                    HorizontalListView.getItemClickListener(listView).onItemClick(listView, child, HorizontalListView.getLeftViewIndex(listView) + 1 + i, HorizontalListView.getListAdapter(listView).getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
                }
                // Both the click listener and the selected listener receive the same child,
                // position and item id for one tap.
                if (HorizontalListView.getItemSelectedListener(listView) != null) {
                    HorizontalListView.getItemSelectedListener(listView).onItemSelected(listView, child, HorizontalListView.getLeftViewIndex(listView) + 1 + i, HorizontalListView.getListAdapter(listView).getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
                }
                break;
            }

        }
        // The tap is reported as handled even when it hit no child.
        return true;
    }

}
