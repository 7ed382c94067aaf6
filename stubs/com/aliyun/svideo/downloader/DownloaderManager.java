// Stand-in for the Aliyun short-video DownloaderManager: downloads a task's url to its path over HTTP
// on a worker thread and reports start, progress, finish or error on the main thread.
package com.aliyun.svideo.downloader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloaderManager {

    private static DownloaderManager instance;

    private final FileDownloaderDBController dbController = new FileDownloaderDBController();
    private final Set<Integer> running = Collections.synchronizedSet(new HashSet<Integer>());
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloaderManager getInstance() {
        if (instance == null) {
            instance = new DownloaderManager();
        }
        return instance;
    }

    public FileDownloaderDBController getDbController() {
        return dbController;
    }

    /** Registers the task; its id comes from the url and the target path, so the same download keeps one id. */
    public FileDownloaderModel addTask(FileDownloaderModel model, String url) {
        if (model == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(model.getPath())) {
            return null;
        }
        model.setUrl(url);
        model.setTaskId((url + "|" + model.getPath()).hashCode());
        dbController.addTask(model);
        return model;
    }

    public boolean isDownloading(int taskId, String path) {
        FileDownloaderModel model = dbController.getTask(taskId);
        return running.contains(taskId) && model != null && TextUtils.equals(model.getPath(), path);
    }

    public void deleteTaskByTaskId(int taskId) {
        running.remove(taskId);
        dbController.deleteTask(taskId);
    }

    public void startTask(final int taskId, final FileDownloaderCallback callback) {
        final FileDownloaderModel model = dbController.getTask(taskId);
        if (model == null || !running.add(taskId)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(taskId, model, callback);
            }
        }, "svideo-download-" + taskId).start();
    }

    private void download(final int taskId, FileDownloaderModel model, final FileDownloaderCallback callback) {
        final File target = new File(model.getPath());
        try {
            Request request = new Request.Builder().url(model.getUrl()).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                final long total = body.contentLength();
                post(() -> callback.onStart(taskId, 0, total, 0));
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long soFar = 0;
                // Always writes the whole file from its first byte and deletes it on failure,
                // while FileDownloader, which the SDK's manager runs on, resumes a partial
                // download.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        soFar += read;
                        final long done = soFar;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // The speed argument is always 0 here, where the SDK reports the measured
                        // download speed.
                        post(() -> callback.onProgress(taskId, done, total, 0, progress));
                    }
                }
            }
            running.remove(taskId);
            post(() -> callback.onFinish(taskId, target.getAbsolutePath()));
        } catch (final Exception e) {
            running.remove(taskId);
            target.delete();
            // The task argument is always null in this stub, while the SDK passes the failed
            // download task.
            post(() -> callback.onError(null, e));
        }
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
