/*
 * Runnable that, when run, records the URL through HttpUtils.recordResponse and then passes the
 * response headers and the URL to the callback's onSuccess.
 */
package app.callbacks;

import com.dortavio.prinerix.utils.HttpUtils;

import okhttp3.Headers;

public class HeaderCallbackTask implements Runnable {
    public final HttpUtils.HttpCallback cb;
    public final String url;
    public final Headers headers;
    public final HttpUtils utils;

    public HeaderCallbackTask(HttpUtils utils, String url, HttpUtils.HttpCallback callback, Headers headers) {
        this.utils = utils;
        this.url = url;
        cb = callback;
        this.headers = headers;
    }

    @Override
    public void run() {
        HttpUtils.recordResponse(utils, this.url);
        // Only headers and the URL reach the callback; no body is carried.
        cb.onSuccess(headers, url);
    }
}
