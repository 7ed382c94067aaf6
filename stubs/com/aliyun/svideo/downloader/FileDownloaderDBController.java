// Stand-in for the Aliyun short-video downloader's task database: the tasks the manager has stored.
package com.aliyun.svideo.downloader;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileDownloaderDBController {

    private final Map<Integer, FileDownloaderModel> tasks = new LinkedHashMap<>();

    synchronized void addTask(FileDownloaderModel model) {
        tasks.put(model.getTaskId(), model);
    }

    synchronized FileDownloaderModel getTask(int taskId) {
        return tasks.get(taskId);
    }

    public synchronized void deleteTask(int taskId) {
        tasks.remove(taskId);
    }
}
