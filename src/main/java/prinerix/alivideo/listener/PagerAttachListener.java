/*
 * Watches child views of a RecyclerView laid out by PagerLayoutManager and turns attach and detach
 * events into pager callbacks. A detached child reports onPageRelease, with a direction taken from
 * the manager's scroll distance. The first attached child reports onInitComplete. Both are skipped
 * when the manager has no pager listener.
 */
package prinerix.alivideo.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.alivideo.video.PagerLayoutManager;

public class PagerAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final PagerLayoutManager layoutManager;

    public PagerAttachListener(PagerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // A scroll distance of zero or more counts as moving forward, so isNext is true; a
        // negative distance passes false.
        if (PagerLayoutManager.getScrollDistance(layoutManager) >= 0) {
            if (PagerLayoutManager.getViewPagerListener(layoutManager) != null) {
                PagerLayoutManager.getViewPagerListener(layoutManager).onPageRelease(true, layoutManager.getPosition(view));
            }
        } else {
            if (PagerLayoutManager.getViewPagerListener(layoutManager) != null) {
                PagerLayoutManager.getViewPagerListener(layoutManager).onPageRelease(false, layoutManager.getPosition(view));
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Initialisation is reported only when this attach leaves exactly one child, which is the
        // first page appearing in an empty layout.
        if (PagerLayoutManager.getViewPagerListener(layoutManager) != null && layoutManager.getChildCount() == 1) {
            PagerLayoutManager.getViewPagerListener(layoutManager).onInitComplete();
        }
    }
}
