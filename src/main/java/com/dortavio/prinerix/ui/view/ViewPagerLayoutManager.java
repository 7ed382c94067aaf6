/*
 * Once attached to a RecyclerView, this LinearLayoutManager hooks a PagerSnapHelper and a child
 * attach listener onto it. Each scroll call stores its distance in scrollDelta before scrolling,
 * and the listener built with this manager reaches that value and pagerListener through the static
 * accessors. When scrolling stops, the position of the snapped view is reported as the selected
 * page. pagerListener has no setter, so callers assign the field directly.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.listener.ChildAttachListener;

/**
 * Full-page list: each item fills the RecyclerView and a fling snaps to one page. The pager
 * listener hears pages attach (with the scroll direction), the last one detach, and which page
 * settles.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnViewPagerListener {
        void onPageAttached(boolean isNext, int position);

        void onChildDetached();

        void onPageSelected(int position, boolean isBottom);
    }

    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public OnViewPagerListener pagerListener;
    public RecyclerView recyclerView;
    /**
     * Last scroll distance: 0 or more going forward, negative going back.
     */
    public int scrollDelta;
    /**
     * Built with this manager so it can read the manager's state; it is registered in
     * onAttachedToWindow and removed in onDetachedFromWindow.
     */
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new ChildAttachListener(this);

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    // Accessors used by the listener classes
    public static OnViewPagerListener getPagerListener(ViewPagerLayoutManager manager) {
        return manager.pagerListener;
    }

    public static int getScrollDelta(ViewPagerLayoutManager manager) {
        return manager.scrollDelta;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && pagerListener != null) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                // isBottom is true only for the last item: with 5 items, position 4 gives true.
                // With no snap view, as in an empty list, nothing is reported.
                pagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before scrolling, so attach events during this scroll see its direction; moving
        // toward later items gives a positive dy.
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
