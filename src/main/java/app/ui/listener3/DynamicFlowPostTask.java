/*
 * A delayed follow-up to the dynamic list load that asks the handler's page to check which items
 * are visible in its list view.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

public class DynamicFlowPostTask implements Runnable {
    public final DynamicListResponseHandler holder;

    public DynamicFlowPostTask(DynamicListResponseHandler dynamicFlowHolder) {
        this.holder = dynamicFlowHolder;
    }

    public void run() {
        DynamicFlowListFragment.checkVisibleItems(holder.fragment, holder.fragment.mDynamicRv);
    }
}
