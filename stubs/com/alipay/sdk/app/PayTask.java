// Stand-in for the Alipay SDK's PayTask (billing). There is no Alipay app or service here, so
// payV2 answers as if the user left the cashier: resultStatus "6001", i.e. unpaid. Only a test
// may make the next call answer otherwise, through setNextResultForTest (used once, then the
// unpaid answer is back).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID_STATUS = "6001";
    private static volatile Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call; answers unpaid unless a test set the next answer. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> forTest = nextResult;
        nextResult = null;
        if (forTest != null) {
            return new HashMap<>(forTest);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID_STATUS);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** For tests only: the answer of the next payV2 call (resultStatus, result, memo). */
    public static void setNextResultForTest(Map<String, String> result) {
        nextResult = result == null ? null : new HashMap<>(result);
    }
}
