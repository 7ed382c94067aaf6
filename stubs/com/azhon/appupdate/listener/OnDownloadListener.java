// Stand-in for appupdate's OnDownloadListener: start(); downloading(max, progress) while
// downloading; done(File); cancel(); error(Exception).
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
