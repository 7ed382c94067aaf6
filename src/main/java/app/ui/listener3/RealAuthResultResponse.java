/*
 * Last step of real-name verification. On a successful count fetch it shows a plain confirmation
 * toast, stores the returned integer as the account's realauth value and triggers the user
 * fragment's lazy load again. Other answers show msg as an error.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

public class RealAuthResultResponse implements IResponse<Integer> {
	public final RealIdentityAuditCallback owner;

	public RealAuthResultResponse(RealIdentityAuditCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String code, String msg, Integer data) {
		if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
			XToast.showPlain("认证通过");
			// owner.owner reaches the RealIdentityStartResponse that holds the account and
			// fragment.
			owner.owner.account.setRealauth(data);
			owner.owner.fragment.dispatchLazyLoad();
		} else {
			XToast.showError(msg);
		}
	}
}
