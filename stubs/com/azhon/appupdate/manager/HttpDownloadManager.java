// Stand-in for appupdate's HttpDownloadManager: downloads the apk over HTTP(S) into the download
// directory, reporting to an OnDownloadListener. Static accessors keep the obfuscated names the
// tree calls: a(m) directory, b(m) apk name, c(m) runs the download.
package com.azhon.appupdate.manager;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloadManager {
    private final String downloadPath;
    private String apkUrl;
    private String apkName;
    private OnDownloadListener listener;
    private volatile boolean shutdown;

    public HttpDownloadManager(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void download(String apkUrl, String apkName, OnDownloadListener listener) {
        this.apkUrl = apkUrl;
        this.apkName = apkName;
        this.listener = listener;
        shutdown = false;
        Thread thread = new Thread(() -> {
            if (FileUtil.fileExists(downloadPath, apkName)) {
                FileUtil.delete(downloadPath, apkName);
            }
            fullDownload();
        });
        thread.setName("app update thread");
        thread.start();
    }

    private void fullDownload() {
        listener.start();
        HttpURLConnection con = null;
        try {
            con = (HttpURLConnection) new URL(apkUrl).openConnection();
            con.setConnectTimeout(30000);
            con.setReadTimeout(30000);
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + con.getResponseCode());
            }
            int length = con.getContentLength();
            File file = FileUtil.createFile(downloadPath, apkName);
            int progress = 0;
            try (InputStream in = con.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Nothing in this stub sets shutdown, so the loop ends only at the end of the
                    // stream and listener.cancel() is never reached. In the library, cancel() sets
                    // this flag to stop the download.
                    if (shutdown) {
                        break;
                    }
                    out.write(buffer, 0, len);
                    progress += len;
                    listener.downloading(length, progress);
                }
            }
            if (shutdown) {
                shutdown = false;
                listener.cancel();
            } else {
                listener.done(file);
            }
        } catch (Exception e) {
            listener.error(e);
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    public static String a(HttpDownloadManager manager) {
        return manager.downloadPath;
    }

    public static String b(HttpDownloadManager manager) {
        return manager.apkName;
    }

    public static void c(HttpDownloadManager manager) {
        manager.fullDownload();
    }
}
