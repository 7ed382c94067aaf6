// Stand-in for Alibaba real-person verification (CloudRealIdentityTrigger), a sign-in service
// that cannot run here (no camera, no liveness service). It never passes anyone by itself: start
// answers AUDIT_NOT ("not verified") on the main thread.
package com.alibaba.security.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;

public class CloudRealIdentityTrigger {
    public static void start(Context context, String token, ALRealIdentityCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAuditResult(ALRealIdentityResult.AUDIT_NOT, "未认证"));
    }
}
