/*
 * On pull-to-refresh in UserDetailFragment, asks the hosting UserDetailActivity to reload the
 * account. The cast requires the fragment to sit in that activity; any other host throws
 * ClassCastException.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.fragment.UserDetailFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserRefreshListener implements OnRefreshListener {

    public final UserDetailFragment fragment;

    public UserRefreshListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((UserDetailActivity)fragment.getActivity()).loadAccount();
    }

}
