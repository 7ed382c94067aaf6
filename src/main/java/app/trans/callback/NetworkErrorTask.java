/*
 * When run, reports an upload network failure to the owner's listener, using ERROR and a fixed
 * message asking for a new upload.
 */
package app.trans.callback;

public class NetworkErrorTask implements Runnable {
    public final UploadCallback task;

    public NetworkErrorTask(UploadCallback task){
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.response.onResponse("ERROR", "网络异常，请重新上传", null);
    }
}
