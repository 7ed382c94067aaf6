/*
 * Lays out adapter views side by side and scrolls them horizontally. Each layout pass turns the
 * gap between currentX and nextX into a shift dx. Children that the shift would push off screen go
 * into removedViewQueue, gaps on both sides are filled from the adapter reusing those views, and
 * every child is moved by dx. A fling runs through a Scroller whose position is copied into nextX
 * on each pass, and a task is posted after every pass until the fling ends. onLayout, onFling,
 * initView and reset synchronize on the view itself.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import app.widget.listener.HorizontalGestureListener;
import app.widget.listener.HorizontalLayoutTask;
import app.widget.listener.HorizontalListObserver;
import app.widget.listener.HorizontalRelayoutTask;

/**
 * Horizontally scrolling list of adapter views, with fling, item click, selection and long press.
 * Only the visible children exist; views leaving the screen are recycled.
 *
 * leftViewIndex is the adapter position just left of the first child, rightViewIndex the one just
 * right of the last child. currentX is the scroll position laid out, nextX the one asked for.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public ListAdapter adapter;
    public int leftViewIndex = -1;
    public int rightViewIndex = 0;
    public int currentX;
    public int nextX;
    /**
     * Stays at Integer.MAX_VALUE until fillListRight adds the last adapter item, so until then
     * scrolling right has no upper bound.
     */
    public int maxX = Integer.MAX_VALUE;
    /**
     * Left coordinate of the first child, zero or negative. It moves by each dx and by the widths
     * of children added or removed on the left.
     */
    public int displayOffset = 0;
    public Scroller scroller;
    public GestureDetector gesture;
    /**
     * Views removed from either side wait here and are passed back to the adapter as convertView;
     * poll returns null when the queue is empty, so the adapter then creates a new view.
     */
    public Queue<View> removedViewQueue = new LinkedList<>();
    public OnItemSelectedListener onItemSelected;
    public OnItemClickListener onItemClicked;
    public OnItemLongClickListener onItemLongClicked;
    public boolean dataChanged = false;
    public DataSetObserver dataObserver = new HorizontalListObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Resets only the indices, offsets and scroll state and creates a fresh Scroller and
     * GestureDetector. It leaves the children in place, so reset and onLayout remove them
     * separately.
     */
    public synchronized void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gesture = new GestureDetector(getContext(), new HorizontalGestureListener(this));
    }

    // Accessors used by the listener classes
    public static boolean handleDown(HorizontalListView view, MotionEvent e) {
        return view.onDown(e);
    }

    public static boolean handleFling(HorizontalListView view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return view.onFling(e1, e2, velocityX, velocityY);
    }

    public static OnItemClickListener getItemClickListener(HorizontalListView view) {
        return view.onItemClicked;
    }

    public static OnItemLongClickListener getItemLongClickListener(HorizontalListView view) {
        return view.onItemLongClicked;
    }

    public static OnItemSelectedListener getItemSelectedListener(HorizontalListView view) {
        return view.onItemSelected;
    }

    public static int getLeftViewIndex(HorizontalListView view) {
        return view.leftViewIndex;
    }

    public static ListAdapter getListAdapter(HorizontalListView view) {
        return view.adapter;
    }

    public static int getNextX(HorizontalListView view) {
        return view.nextX;
    }

    public static void setNextX(HorizontalListView view, int nextX) {
        view.nextX = nextX;
    }

    public static void setDataChanged(HorizontalListView view, boolean changed) {
        view.dataChanged = changed;
    }

    public static void reset(HorizontalListView view) {
        view.reset();
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelected = listener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClicked = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClicked = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so changes to a replaced adapter
        // stop reaching this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // The children came from the previous adapter, so everything is rebuilt from position 0.
        reset();
    }

    @Override
    public void setSelection(int position) {
    }

    public synchronized void reset() {
        initView();
        // Children are dropped without being put into removedViewQueue; the layout that follows
        // refills from the new state.
        removeAllViewsInLayout();
        requestLayout();
    }

    public void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        // A child without params is WRAP_CONTENT wide and MATCH_PARENT high. It is measured
        // AT_MOST this view's width and height, so no child can be wider than the list.
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // The true flag skips a further layout request, since this runs inside onLayout.
        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // initView sets currentX to 0 while nextX gets the old position, so the refill uses dx =
        // -oldX. With oldX 500 and width 400, items are added from position 0 until 900 px are
        // covered, and the row is then shifted left by 500.
        if (dataChanged) {
            // Rebuilt from the same scroll position.
            int oldX = currentX;
            initView();
            removeAllViewsInLayout();
            nextX = oldX;
            dataChanged = false;
        }
        // While a fling is running, the scroller's current position replaces any nextX set by
        // other means; computeScrollOffset returns false once the fling is done.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Reaching either end also stops the fling, so it does not keep pushing against the bound
        // on later passes.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // This is the distance children move, so scrolling right gives a negative value: currentX
        // 100 and nextX 130 give dx -30.
        int dx = currentX - nextX;
        // Removing first puts views into the queue for fillList to reuse in the same pass;
        // positioning last places the newly added children too.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        if (!scroller.isFinished()) {
            // Each pass posts the next one while the scroller runs, which animates the fling one
            // frame at a time.
            post(new HorizontalLayoutTask(this));
        }
    }

    public void fillList(int dx) {
        // The right side is filled from the last child's right edge, then the left from the first
        // child's left edge; with no children, both edges start at 0.
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    public void fillListRight(int rightEdge, int dx) {
        // Items are added while the next one would start inside the view after the shift, stopping
        // at the end of the adapter.
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // This is the scroll position where the last item's right edge meets the view's
                // right edge: with currentX 0, items totalling 1000 px and width 400, maxX is 600.
                maxX = currentX + rightEdge - getWidth();
            }
            // A list narrower than the view would get a negative value; 0 keeps it from scrolling
            // at all.
            if (maxX < 0) {
                maxX = 0;
            }
            rightViewIndex++;
        }
    }

    public void fillListLeft(int leftEdge, int dx) {
        // leftViewIndex reaches -1 after item 0 is added, which ends the loop.
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // Each added width moves displayOffset left, so positionItems starts the new first
            // child far enough left for the old children to keep their places.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    public void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        // A child is dropped once its right edge, after the shift, is at or left of 0. Its width
        // moves displayOffset right, so the next child starts where it did.
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        // On the right, a child goes once its left edge after the shift is at or past the view's
        // width; rightViewIndex steps back so that child's position is fetched again later.
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    public void positionItems(int dx) {
        if (getChildCount() > 0) {
            // Children are laid out edge to edge from displayOffset at their measured sizes, each
            // with its top at 0.
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The non-short-circuit |= means the gesture detector sees every event, even one a child
        // already consumed, and a true from either side marks it handled.
        handled |= gesture.onTouchEvent(ev);
        return handled;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated, so a leftward swipe (negative velocityX) scrolls toward larger
            // x, within 0 to maxX. The lock is the same one onLayout holds, so the scroller is not
            // changed in the middle of a layout pass.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    public boolean onDown(MotionEvent e) {
        // A touch down stops any running fling, so the list halts under the finger.
        scroller.forceFinished(true);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The visible range depends on the width, so the children are laid out again.
        post(new HorizontalRelayoutTask(this));
    }
}
