/*
 * OkHttp callback for a request identified by its URL. Successful responses forward headers, body
 * text and the URL to HttpUtils.notifySuccess, while I/O errors and non-2xx statuses go to
 * notifyFailure.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpResponseCallback implements Callback {
    public final HttpUtils.HttpCallback cb;
    public final String url;
    public final HttpUtils utils;

    public HttpResponseCallback(HttpUtils utils, HttpUtils.HttpCallback cb, String url) {
        this.utils = utils;
        this.cb = cb;
        this.url = url;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        HttpUtils.notifyFailure(utils, cb, e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.isSuccessful()) {
            HttpUtils.notifySuccess(utils, url, cb, response.headers(), response.body().string());
        } else {
            // The response is closed before message() is read; the status message comes from the
            // already-parsed status line, so closing first does not lose it.
            response.close();
            HttpUtils.notifyFailure(utils, cb, response.message());
        }
    }
}
