/*
 * Pull-to-refresh listener for the props screen. It answers each refresh gesture by having the
 * activity reload its props list.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class PropsRefreshListener implements OnRefreshListener {
    public final PropsActivity activity;

    public PropsRefreshListener(PropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadProps();
    }
}
