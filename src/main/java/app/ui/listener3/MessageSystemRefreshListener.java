/*
 * Pull-to-refresh handler for the system message page: each pull asks the fragment to
 * reloadMessages, and this listener does not close the refresh indicator itself.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MessageSystemRefreshListener implements OnRefreshListener {
    public final MessageSystemFragment fragment;

    public MessageSystemRefreshListener(MessageSystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.reloadMessages();
    }
}
