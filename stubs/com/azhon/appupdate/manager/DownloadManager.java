// Stand-in for appupdate's DownloadManager: getInstance(Activity) the manager;
// setApkName, setApkUrl, setSmallIcon, setConfiguration, setApkVersionCode,
// setApkVersionName, setApkDescription, download(). The download runs in-process
// (HttpDownloadManager) into the app's external cache dir; when it ends and the configuration asks
// for it, the installer is opened with ACTION_VIEW.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.R;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;

public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager manager;

    private Context context;
    private String apkUrl = "";
    private String apkName = "";
    private String downloadPath;
    private int smallIcon = -1;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkDescription = "";
    private boolean downloading;
    private HttpDownloadManager httpManager;

    public static DownloadManager getInstance(Activity activity) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = activity.getApplicationContext();
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        manager.downloadPath = dir.getAbsolutePath();
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Starts the download (once at a time). */
    public void download() {
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || !apkName.endsWith(".apk")) {
            Log.e(TAG, "apkUrl and an apkName ending in .apk are required");
            return;
        }
        if (downloading) {
            Toast.makeText(context, R.string.background_downloading, Toast.LENGTH_SHORT).show();
            return;
        }
        downloading = true;
        final Handler main = new Handler(Looper.getMainLooper());
        httpManager = new HttpDownloadManager(downloadPath);
        // The download runs on a plain thread in this process, with no service and no progress
        // notification, while the library hands it to its DownloadService, which can show a
        // notification.
        httpManager.download(apkUrl, apkName, new OnDownloadListener() {
            @Override
            public void start() {
            }

            @Override
            public void downloading(int max, int progress) {
            }

            @Override
            public void done(File apk) {
                main.post(() -> {
                    downloading = false;
                    // Only the jump-install flag of the configuration is read. The icon, version
                    // code, name, description and the log, notification and forced settings are
                    // stored but never used, while the library uses them for its notification and
                    // update dialog.
                    if (configuration.isJumpInstallPage()) {
                        install(apk);
                    }
                });
            }

            @Override
            public void cancel() {
                main.post(() -> downloading = false);
            }

            @Override
            public void error(Exception e) {
                main.post(() -> {
                    downloading = false;
                    Log.e(TAG, "download failed", e);
                });
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no installer", e);
        }
    }
}
