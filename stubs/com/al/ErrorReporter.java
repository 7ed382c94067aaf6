// Stand-in for an AMap location SDK internal (error reporter, readable name): logs the error.
package com.al;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable t, String className, String method) {
        Log.w("AMapLocation", className + "." + method, t);
    }
}
