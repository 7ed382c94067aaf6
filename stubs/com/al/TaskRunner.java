// Stand-in for an AMap location SDK internal (queued task runner, readable name): runTasks runs
// and empties the queue.
package com.al;

import java.util.ArrayList;
import java.util.List;

public class TaskRunner {
    private static final List<Runnable> QUEUE = new ArrayList<>();

    public static void runTasks() {
        List<Runnable> tasks;
        synchronized (TaskRunner.class) {
            tasks = new ArrayList<>(QUEUE);
            QUEUE.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
