/*
 * Dispatches clicks from the buttons on the discover screen's loading view. After dropping double
 * clicks and requiring a logged-in account, it opens the product, discover history or user info
 * activity, chosen by the clicked view's id.
 */
package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.DiscoverHistoryActivity;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

public class DiscoverActionClickListener implements View.OnClickListener {

    public final DiscoverFragment fragment;

    public DiscoverActionClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps are dropped before the login check runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // When no one is logged in, it opens the login flow with an empty argument and stops, so
        // no target screen opens without an account.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(fragment.getActivity(), "");
            return;
        }
        // Any id other than these three is ignored.
        if (v.getId() == R.id.xloading_tv_go_vip) {
            Intent intent = new Intent(fragment.getActivity(), ProductActivity.class);
            fragment.startActivity(intent);
        } else if (v.getId() == R.id.xloading_tv_history) {
            Intent intent = new Intent(fragment.getActivity(), DiscoverHistoryActivity.class);
            fragment.startActivity(intent);
        } else if (v.getId() == R.id.xloading_tv_no_info) {
            Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
            fragment.startActivity(intent);
        }
    }
}
