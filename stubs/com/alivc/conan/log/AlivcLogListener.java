// Stand-in for the Alivc conan log SDK's AlivcLogListener: life-cycle callbacks of a log.
package com.alivc.conan.log;

public interface AlivcLogListener {
    void onAlivcLogInitComplete(AlivcLog alivcLog);

    void onAlivcLogCreateLogFileSuccess(AlivcLog alivcLog, String fileName);

    void onAlivcLogUploadLogFileSuccess(AlivcLog alivcLog, String fileName, String url);

    void onAlivcLogUploadLogFilesFinish(AlivcLog alivcLog);

    void onStsWillExpireSoon(AlivcLog alivcLog, long totalTime);

    void onStsExpired(AlivcLog alivcLog);

    void onLogErrorOccur(AlivcLog alivcLog, int errorCode);
}
