// Stand-in for the Alivc conan log SDK's AlivcLog: a log that uploads nothing. It keeps its settings
// and reports its set-up to the listener.
package com.alivc.conan.log;

public class AlivcLog {
    private String traceId;
    private String filePath;
    private String subModuleName;
    private String sdkVersion;
    private AlivcLogListener listener;
    private boolean destroyed;

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public void setSDKVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAlivcLogListener(AlivcLogListener listener) {
        this.listener = listener;
        if (listener != null && !destroyed) {
            listener.onAlivcLogInitComplete(this);
        }
    }

    public void destory() {
        destroyed = true;
        listener = null;
    }
}
