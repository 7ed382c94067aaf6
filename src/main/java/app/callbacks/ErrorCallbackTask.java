/*
 * Runnable that hands a failure message to an HttpCallback when run, so the failure can be posted
 * to whichever thread executes it.
 */
package app.callbacks;

import com.dortavio.prinerix.utils.HttpUtils;

public class ErrorCallbackTask implements Runnable {
    public final HttpUtils.HttpCallback cb;
    public final String msg;
    public final HttpUtils utils;

    public ErrorCallbackTask(HttpUtils utils, HttpUtils.HttpCallback callback, String msg) {
        this.utils = utils;
        cb = callback;
        this.msg = msg;
    }

    @Override
    public void run() {
        cb.onFailure(msg);
    }
}
