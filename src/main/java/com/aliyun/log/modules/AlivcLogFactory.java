package com.aliyun.log.modules;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;

/**
 * Creates the log object a module writes through.
 */
public class AlivcLogFactory {

    public static AlivcLog createLog(Context context) {
        if (context == null) {
            return null;
        }
        return new AlivcLog();
    }
}
