// Stand-in for Alibaba real-person verification (CloudRealIdentityTrigger), a sign-in service
// that cannot run here (no camera, no liveness service). It never passes anyone by itself: start
// answers AUDIT_NOT ("not verified") on the main thread. Only a test may set the next answer
// (setNextResultForTest, used once). The last token asked for is kept (getLastToken).
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {
    private static volatile ALRealIdentityResult nextResult;
    private static volatile String lastToken;

    public static void start(Context context, String token, ALRealIdentityCallback callback) {
        lastToken = token;
        final ALRealIdentityResult result = nextResult != null ? nextResult : ALRealIdentityResult.AUDIT_NOT;
        nextResult = null;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAuditResult(result, result == ALRealIdentityResult.AUDIT_NOT ? "未认证" : ""));
    }

    /** For tests only: the answer of the next start call. */
    public static void setNextResultForTest(ALRealIdentityResult result) {
        nextResult = result;
    }

    public static String getLastToken() {
        return lastToken;
    }
}
