/*
 * Builds a log instance for the "crop" sub-module and ties it to one session through the caller's
 * uuid. The uuid is used twice: as the trace id and as the last folder of the log directory under
 * the app cache. The constructor fills the inherited alivcLog and logPath fields. It then
 * registers a listener that tears the instance down once uploads finish or an error is reported.
 */
package com.aliyun.log.modules;

import android.content.Context;

import com.alivc.conan.log.AlivcLog;
import com.alivc.conan.log.AlivcLogListener;

import java.io.File;

/**
 * "裁剪"log对象
 */
public class CropLogger extends BaseLogModule {

    public CropLogger(Context context, String uuid) {
        alivcLog = AlivcLogFactory.createLog(context);
        // If the factory returns null, alivcLog stays null, logPath is not assigned and no
        // listener is registered, so later users must handle a null log.
        if (alivcLog == null) {
            return;
        }
        alivcLog.setTraceId(uuid);
        // For uuid "abc" this gives <cacheDir>/crop/abc, so each session writes to its own folder.
        logPath = context.getCacheDir() + File.separator + "crop" + File.separator + uuid;
        alivcLog.setFilePath(logPath);

        alivcLog.setSubModuleName("crop");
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
                // The callback parameter shadows the field, so this destroys whichever instance
                // reports the finished upload.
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
