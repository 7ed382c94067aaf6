/*
 * Receives the outcome of the real-identity check started by RealIdentityStartResponse. A pass
 * triggers a count fetch from BTAccount, and VerifyResultResponse handles that reply. A failure or
 * an unchecked result each shows a plain toast, and any other result is ignored.
 */
package app.chat;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.view.XToast;

/**
 * real identity audit result callback
 */
public class RealIdentityAuditCallback implements ALRealIdentityCallback {

    public final RealIdentityStartResponse startResponse;

    public RealIdentityAuditCallback(RealIdentityStartResponse startResponse) {
        this.startResponse = startResponse;
    }

    @Override
    public void onAuditResult(ALRealIdentityResult result, String auditMsg) {
        if (result == ALRealIdentityResult.AUDIT_PASS) {  //认证通过
            BTAccount.getInstance().fetchCount(new VerifyResultResponse(this));
        } else if (result == ALRealIdentityResult.AUDIT_FAIL) {   //认证不通过
            XToast.showPlain("\u8ba4\u8bc1\u672a\u901a\u8fc7");
        } else if (result == ALRealIdentityResult.AUDIT_NOT) { //未认证
            XToast.showPlain("\u672a\u8ba4\u8bc1");
        }
    }
}
