/*
 * Extends LinearLayoutManager so a RecyclerView pages one item at a time. A PagerSnapHelper
 * created in the constructor is attached when the manager reaches the window, together with a
 * PagerAttachListener that is handed this manager. When scrolling stops, the snapped child's
 * position goes to the OnViewPagerListener as the selected page. Each scroll call records its
 * requested delta in scrollDistance, readable through getScrollDistance.
 */
package com.dortavio.prinerix.ui.alivideo.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import prinerix.alivideo.listener.PagerAttachListener;

/**
 *  @desc 短视频的LayoutManager
 *
 * */
public class PagerLayoutManager extends LinearLayoutManager {

    /**
     * 实现对RecyclerView快速滑动时，将某一子条目滑到特定位置的功能类
     */
    public PagerSnapHelper snapHelper;
    /**
     * 公开的监听接口
     */
    public OnViewPagerListener viewPagerListener;
    /**
     * 滑动的距离，在scrollHorizontallyBy()和scrollVerticallyBy()中赋值
     */
    public int scrollDistance;

    /**
     * Receives this manager; registered on the view in onAttachedToWindow.
     */
    public RecyclerView.OnChildAttachStateChangeListener attachStateListener = new PagerAttachListener(this);

    public PagerLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps the listener registered once, even if the manager is
        // attached to a window again.
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View viewIdle = snapHelper.findSnapView(this);
            // Null when there is no child to snap to, for example with an empty list, so no page
            // is reported.
            if (viewIdle == null) {
                return;
            }
            int position = getPosition(viewIdle);

            // Reports only when exactly one child is laid out, meaning the page has settled;
            // isBottom is true for the last item, so with 10 items position 9 gives true.
            if (viewPagerListener != null && getChildCount() == 1) {
                viewPagerListener.onPageSelected(
                        position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta before delegating, not the amount actually consumed; its sign
        // gives the direction of the latest scroll.
        scrollDistance = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public static int getScrollDistance(PagerLayoutManager manager) {
        return manager.scrollDistance;
    }

    public static OnViewPagerListener getViewPagerListener(PagerLayoutManager manager) {
        return manager.viewPagerListener;
    }

    public void setViewPagerListener(OnViewPagerListener listener) {
        this.viewPagerListener = listener;
    }

    /**
     * 自定义的监听器，这里提供了三种方法
     */
    public interface OnViewPagerListener {

        /**
         * 当初始化完成之后的回调
         */
        void onInitComplete();

        /**
         * 文件释放空间时的回调
         *
         * @param isNext   上滑为TURE,下滑为false
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * 页面被选中可以进行播放的回调
         *
         * @param isBottom 是否为底部
         */
        void onPageSelected(int position, boolean isBottom);

    }
}
