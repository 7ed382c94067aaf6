/*
 * Builds a log instance for the "editor" sub-module, keyed by a caller-supplied uuid. The uuid
 * serves as the trace id and as the final folder of a per-session log path inside the app cache
 * directory. After assigning the inherited alivcLog and logPath fields, the constructor attaches a
 * listener. That listener destroys the log when all uploads are done or when an error occurs.
 */
package com.aliyun.log.modules;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;
import com.alivc.conan.log.AlivcLogListener;

import java.io.File;

/**
 * "编辑"log对象
 */
public class EditorLogger extends BaseLogModule {
    public EditorLogger(Context context, String uuid) {
        alivcLog = AlivcLogFactory.createLog(context);
        // An early return on a null log skips every setup step below, including logPath.
        if (alivcLog == null)
            return;

        alivcLog.setTraceId(uuid);
        // With uuid "abc" the path becomes <cacheDir>/editor/abc.
        logPath = context.getCacheDir() + File.separator + "editor" + File.separator + uuid;
        alivcLog.setFilePath(logPath);

        alivcLog.setSubModuleName("editor");
        alivcLog.setSDKVersion("3.16.1");

        alivcLog.setAlivcLogListener(new AlivcLogListener() {
            @Override
            public void onAlivcLogInitComplete(AlivcLog alivcLog) {
            }

            @Override
            public void onAlivcLogCreateLogFileSuccess(AlivcLog alivcLog, String fileName) {
            }

            @Override
            public void onAlivcLogUploadLogFileSuccess(AlivcLog alivcLog, String s, String s1) {

            }

            @Override
            public void onAlivcLogUploadLogFilesFinish(AlivcLog alivcLog) {
                // Here alivcLog is the callback argument, not the field, which it shadows.
                alivcLog.destory();
            }

            @Override
            public void onStsWillExpireSoon(AlivcLog alivcLog, long totalTime) {

            }

            @Override
            public void onStsExpired(AlivcLog alivcLog) {

            }

            @Override
            public void onLogErrorOccur(AlivcLog alivcLog, int erroCode) {
                alivcLog.destory();
            }
        });
    }

}
