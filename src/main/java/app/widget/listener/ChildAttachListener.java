/*
 * Reports page attach and detach events from a pager-style RecyclerView layout manager to the
 * manager's pager listener. Nothing happens when no listener is set. An attached child is reported
 * with its adapter position and a direction flag taken from the manager's last scroll delta. A
 * detach is reported only when exactly one child remains.
 */
package app.widget.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.view.ViewPagerLayoutManager;

public class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    private final ViewPagerLayoutManager manager;

    public ChildAttachListener(ViewPagerLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (ViewPagerLayoutManager.getPagerListener(manager) != null) {
            // A delta of zero counts the same as a positive one, so true is passed.
            if (ViewPagerLayoutManager.getScrollDelta(manager) >= 0) {
                ViewPagerLayoutManager.getPagerListener(manager).onPageAttached(true, manager.getPosition(view));
            } else {
                ViewPagerLayoutManager.getPagerListener(manager).onPageAttached(false, manager.getPosition(view));
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (ViewPagerLayoutManager.getPagerListener(manager) != null && manager.getChildCount() == 1) {
            ViewPagerLayoutManager.getPagerListener(manager).onChildDetached();
        }
    }
}
