/*
 * Both touch hooks short-circuit to false while canScrollHorizontally is off. The pager then
 * neither takes a drag away from its pages nor scrolls itself, and the pages keep their own taps
 * and gestures.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes unless setCanScrollHorizontally(true) allows them; pages change
 * through setCurrentItem only.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Off by default, so a pager inflated from a layout stays put until the flag is set.
     */
    public boolean canScrollHorizontally = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollHorizontally(boolean canScroll) {
        this.canScrollHorizontally = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScrollHorizontally && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollHorizontally && super.onTouchEvent(ev);
    }
}
