/*
 * Reacts to the outcome of the cloud identity check. A pass asks BTAccount.fetchCount for the
 * account's verification value through RealAuthResultResponse. A fail or not-verified result only
 * shows a plain toast, and any other result is ignored.
 */
package app.ui.listener3;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.view.XToast;

public class RealIdentityAuditCallback implements ALRealIdentityCallback {
	public final RealIdentityStartResponse owner;

	public RealIdentityAuditCallback(RealIdentityStartResponse owner) {
		this.owner = owner;
	}

	@Override
	public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String s) {
		if (alRealIdentityResult == ALRealIdentityResult.AUDIT_PASS) {
			BTAccount.getInstance().fetchCount(new RealAuthResultResponse(this));
		} else if (alRealIdentityResult == ALRealIdentityResult.AUDIT_FAIL) {
			XToast.showPlain("认证未通过");
		} else if (alRealIdentityResult == ALRealIdentityResult.AUDIT_NOT) {
			XToast.showPlain("未认证");
		}
	}
}
