// Stand-in for appupdate's OnDownloadListener (obfuscated names): start(); a(max, progress)
// while downloading; a(File) done; cancel(); a(Exception) error.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void a(int max, int progress);

    void a(File apk);

    void cancel();

    void a(Exception e);
}
