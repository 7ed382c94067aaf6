package com.dortavio.prinerix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;

import java.util.concurrent.TimeUnit;

import app.callbacks.AccountSyncCallbackA;
import app.callbacks.AccountSyncCallbackB;
import app.callbacks.AccountSyncCallbackC;
import app.callbacks.ErrorCallbackTask;
import app.callbacks.HeaderCallbackTask;
import app.callbacks.TrustAllHostnameVerifier;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp wrapper for the app's server. Paths from BTConstants are joined to the base URL, the
 * session headers vf-Ssid, vf-Token and vf-Uid of the current account go with every request,
 * and the answer is handed to the HttpCallback on the main thread.
 */
public class HttpUtils {

    public static final String TAG = "HttpUtils";
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static HttpUtils instance;
    public static OkHttpClient client;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called on the main thread with the body of a 2xx answer, or with the failure text.
     */
    public static abstract class HttpCallback {
        public abstract void onSuccess(Headers headers, String response);

        public abstract void onError(String error);

        public void onFailure(String error) {
            onError(error);
        }
    }

    public HttpUtils(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        BTConstants.loadBaseUrl(this.context);
        synchronized (HttpUtils.class) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .hostnameVerifier(new TrustAllHostnameVerifier())
                        .build();
            }
        }
    }

    public static synchronized HttpUtils getInstance(Context context) {
        if (instance == null || (instance.context == null && context != null)) {
            instance = new HttpUtils(context);
        }
        return instance;
    }

    /**
     * Posts a JSON body; the session headers of the answer are written back to the account.
     */
    public void post2(String url, String json, HttpCallback callback) {
        Request request = builder(url).post(RequestBody.create(JSON, json == null ? "{}" : json)).build();
        client.newCall(request).enqueue(new AccountSyncCallbackA(this, callback, url));
    }

    /**
     * Same as post2, for callers outside the trans layer.
     */
    public void post(String url, String json, HttpCallback callback) {
        Request request = builder(url).post(RequestBody.create(JSON, json == null ? "{}" : json)).build();
        client.newCall(request).enqueue(new AccountSyncCallbackB(this, callback, url));
    }

    public void get(String url, HttpCallback callback) {
        Request request = builder(url).get().build();
        client.newCall(request).enqueue(new AccountSyncCallbackC(this, callback, url));
    }

    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(BTConstants.resolve(url));
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            if (!TextUtils.isEmpty(account.getSsid())) builder.header("vf-Ssid", account.getSsid());
            if (!TextUtils.isEmpty(account.getToken())) builder.header("vf-Token", account.getToken());
            if (!TextUtils.isEmpty(account.getUid())) builder.header("vf-Uid", account.getUid());
        }
        return builder;
    }

    /**
     * Hands a 2xx answer to the callback on the main thread.
     */
    public static void notifySuccess(HttpUtils utils, String tag, HttpCallback callback, Headers headers, String body) {
        if (callback == null) {
            return;
        }
        utils.handler.post(new HeaderCallbackTask(utils, body, callback, headers));
    }

    /**
     * Hands a failure text to the callback on the main thread.
     */
    public static void notifyFailure(HttpUtils utils, HttpCallback callback, String message) {
        Log.e(TAG, "request failed: " + message);
        if (callback == null) {
            return;
        }
        utils.handler.post(new ErrorCallbackTask(utils, callback, message == null ? "" : message));
    }

    public static void recordResponse(HttpUtils utils, String body) {
        if (body != null) {
            Log.d(TAG, body.length() > 512 ? body.substring(0, 512) : body);
        }
    }
}
