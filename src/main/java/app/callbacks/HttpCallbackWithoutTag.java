/*
 * OkHttp callback that reports transport errors and non-2xx statuses through
 * HttpUtils.notifyFailure. It passes successful headers and body text to notifySuccess with an
 * empty string in the tag position.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.dortavio.prinerix.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpCallbackWithoutTag implements Callback {
    public final HttpUtils.HttpCallback cb;
    public final HttpUtils utils;

    public HttpCallbackWithoutTag(HttpUtils utils, HttpUtils.HttpCallback cb) {
        this.utils = utils;
        this.cb = cb;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        HttpUtils.notifyFailure(utils, cb, e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.isSuccessful()) {
            // body().string() consumes and closes the body, so the success path needs no explicit
            // close.
            HttpUtils.notifySuccess(utils, "", cb, response.headers(), response.body().string());
        } else {
            HttpUtils.notifyFailure(utils, cb, response.message());
            response.close();
        }
    }
}
