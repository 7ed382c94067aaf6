/*
 * Handles pull-to-refresh on the chat fragment by calling its dispatchLazyLoad; the RefreshLayout
 * argument is ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ChatRefreshListener implements OnRefreshListener {

    public final ChatFragment fragment;

    public ChatRefreshListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        fragment.dispatchLazyLoad();
    }
}
