/*
 * Applies a load-more result to the discover list. New users are appended to the shared list,
 * nextPage is called and the adapter gets the grown list, while a failure keeps what is already
 * shown. Responses that arrive after the fragment is destroyed are ignored.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;

import java.util.List;

public class DiscoverSilentLoadCallback implements IResponse<List<UserInfo>> {

    public final DiscoverFragment fragment;

    public DiscoverSilentLoadCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String message, List<UserInfo> data) {
        if (fragment.isDestroyed()) return;

        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            if (data != null && data.size() > 0) {
                // Appends instead of clearing, so cards from earlier pages stay in place.
                DiscoverFragment.getUserList(fragment).addAll(data);
                if (data.size() > 0) {
                    DiscoverFragment.nextPage(fragment);
                    fragment.mRefreshLayout.finishLoadMore(500);
                } else {
                    DiscoverFragment.setLoading(fragment, true);
                }
            } else {
                // An empty page sets the loading flag to true, and finishLoadMore is not called on
                // this path.
                DiscoverFragment.setLoading(fragment, true);
            }
            if (DiscoverFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showEmpty();
            } else {
                fragment.loadingView.showContent();
            }
            DiscoverFragment.getAdapter(fragment).setData(DiscoverFragment.getUserList(fragment));
        } else {
            // A failure shows the error view only when the list is empty.
            if (DiscoverFragment.getUserList(fragment).size() == 0) {
                fragment.loadingView.showError();
            } else {
                fragment.loadingView.showContent();
            }
        }
    }
}
