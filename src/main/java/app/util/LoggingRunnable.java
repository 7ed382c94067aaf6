/*
 * Runs TaskRunner.runTasks, printing any Throwable instead of letting it reach the running thread.
 */
package app.util;

import com.al.TaskRunner;

public final class LoggingRunnable implements Runnable {
    @Override
    public void run() {
        try {
            TaskRunner.runTasks();
        } catch (Throwable e){
            e.printStackTrace();
        }

    }
}
