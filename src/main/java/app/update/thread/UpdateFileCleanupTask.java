package app.update.thread;

import com.azhon.appupdate.manager.HttpDownloadManager;
import com.azhon.appupdate.utils.FileUtil;

public class UpdateFileCleanupTask implements Runnable {
    private final HttpDownloadManager manager;

    public UpdateFileCleanupTask(HttpDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // FileUtil.delete runs only when FileUtil.fileExists returns true for the same two values;
        // HttpDownloadManager.c runs either way.
        if (FileUtil.fileExists(HttpDownloadManager.a(manager), HttpDownloadManager.b(manager))) {
            FileUtil.delete(HttpDownloadManager.a(manager), HttpDownloadManager.b(manager));
        }
        HttpDownloadManager.c(manager);
    }
}
