/*
 * Load-more handler for the system message page: reaching the end of the list calls the fragment's
 * dispatchLazyLoad, and this listener does not close the footer itself.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SystemLoadMoreListener implements OnLoadMoreListener {

    public final MessageSystemFragment fragment;

    public SystemLoadMoreListener(MessageSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.dispatchLazyLoad();
    }
}
