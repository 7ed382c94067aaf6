// Stand-in for the Aliyun short-video FileDownloaderCallback: progress callbacks of one download.
package com.aliyun.svideo.downloader;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class FileDownloaderCallback {

    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
    }

    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    public void onError(BaseDownloadTask task, Throwable e) {
    }

    public void onFinish(int downloadId, String path) {
    }
}
