// Stand-in for Alibaba real-person verification's callback: the audit result and its message.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String auditMsg);
}
