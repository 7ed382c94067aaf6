/*
 * First step of real-name verification for the user screen. When the server accepts, the returned
 * string goes with the fragment's activity to CloudRealIdentityTrigger.start, and the result
 * arrives in RealIdentityAuditCallback. The fragment and account are held here for the later
 * steps.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.view.XToast;

public class RealIdentityStartResponse implements IResponse<String> {
	public final UserFragment fragment;
	public final Account account;

	public RealIdentityStartResponse(UserFragment fragment, Account account) {
		this.fragment = fragment;
		this.account = account;
	}

	@Override
	public void onResponse(String code, String msg, String data) {
		if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
			CloudRealIdentityTrigger.start(fragment.getActivity(), data, new RealIdentityAuditCallback(this));
		} else {
			XToast.showError(msg);
		}
	}
}
