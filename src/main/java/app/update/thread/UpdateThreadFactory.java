/*
 * Supplies threads for an executor: each call wraps the given Runnable in a new Thread named "app
 * update thread".
 */
package app.update.thread;

import androidx.annotation.NonNull;

import com.azhon.appupdate.manager.HttpDownloadManager;

import java.util.concurrent.ThreadFactory;

/**
 * Creates the named thread used for downloading updates.
 */
public class UpdateThreadFactory implements ThreadFactory {
    private final HttpDownloadManager manager;
    public UpdateThreadFactory(HttpDownloadManager manager) {
        this.manager = manager;
    }

    @NonNull
    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        // Returned unstarted, and with Thread's defaults its daemon status and priority are
        // inherited from the calling thread.
        Thread thread = new Thread(runnable);
        thread.setName("app update thread");
        return thread;
    }
}
