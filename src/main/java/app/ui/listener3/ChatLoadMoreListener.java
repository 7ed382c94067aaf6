/*
 * Handles the load-more gesture on the chat fragment's refresh layout by ending it after 50 ms,
 * reported as successful with no more data, without loading anything.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ChatLoadMoreListener implements OnLoadMoreListener {

    public final ChatFragment fragment;

    public ChatLoadMoreListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        fragment.mRefreshLayout.finishLoadMore(50, true,true);
    }
}
