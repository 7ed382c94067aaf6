/*
 * When run, reads the errno, message and data held by the UploadCallback at that moment and passes
 * them to its owner's listener.
 */
package app.trans.callback;

public class RetryUploadTask implements Runnable {
    public final UploadCallback task;

    public RetryUploadTask(UploadCallback task){
        this.task = task;
    }

    @Override
    public void run() {
        UploadCallback task = this.task;
        task.owner.response.onResponse(task.errno, task.message, task.data);
    }
}
