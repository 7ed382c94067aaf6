/*
 * OkHttp callback keyed by URL. It forwards a successful response's headers and body text to
 * HttpUtils.notifySuccess and routes transport errors and non-2xx statuses to notifyFailure.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PlainHttpCallback implements Callback {
    public final HttpUtils.HttpCallback cb;
    public final String url;
    public final HttpUtils utils;

    public PlainHttpCallback(HttpUtils utils, HttpUtils.HttpCallback callback, String url) {
        this.utils = utils;
        cb = callback;
        this.url = url;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Transport failures are reported with the exception message only; no stack trace is
        // printed here.
        HttpUtils.notifyFailure(utils, cb, e.getMessage());
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the full body and closes it.
            HttpUtils.notifySuccess(utils, url, cb, response.headers(), response.body().string());
        } else {
            HttpUtils.notifyFailure(utils, cb, response.message());
            response.close();
        }
    }

}
