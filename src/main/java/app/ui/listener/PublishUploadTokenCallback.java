/*
 * Turns the upload token reply into an OSS client and starts the image upload. The response JSON
 * must hold a "data" object with the key id, secret, security token, endpoint and bucket, plus a
 * "friends_object_key" array. These build an STS credential provider and an OSSClient.
 * PublishDynamicActivity.uploadImagesForActivity then uses that client with the held images and
 * the object keys. Every failure is reported through listener.onFailed; if the listener is null,
 * the failure is dropped.
 */
package app.ui.listener;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PublishDynamicActivity 中token回调
 */
public class PublishUploadTokenCallback extends HttpUtils.HttpCallback {
    public final PublishDynamicActivity activity;
    public final PublishDynamicActivity.IUploadImageListener listener;
    public final List images;

    public PublishUploadTokenCallback(PublishDynamicActivity activity, PublishDynamicActivity.IUploadImageListener listener, List images) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.images = images;
    }

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject object = new JSONObject(response);
            String errorCode = object.optString("errno");
            String resMsg = object.optString("message");
            JSONObject data = object.optJSONObject("data");
            // A missing or non-object "data" field gives no credentials, so the upload stops with
            // a parse-failure message.
            if (data == null) {
                if (this.listener != null) {
                    this.listener.onFailed("数据解析失败，请重新上传");
                }
                return;
            }
            String key = data.optString("access_key_id");
            String secret = data.optString("access_key_secret");
            String token = data.optString("security_token");
            String endPoint = data.optString("end_point");
            String bukState = data.optString("bucket");
            JSONArray objectKeyJsons = data.optJSONArray("friends_object_key");
            if (objectKeyJsons == null) {
                if (this.listener != null) {
                    this.listener.onFailed("数据解析失败，请重新上传");
                }
                return;
            }
            List<String> objectKeys = new ArrayList<>();
            // Object keys keep the order they have in the server array and are passed as one list
            // alongside the images.
            for (int i = 0; i < objectKeyJsons.length(); i++) {
                String key2 = objectKeyJsons.getString(i);
                objectKeys.add(key2);
            }
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(key, secret, token);
            OSSClient oss = new OSSClient(this.activity, endPoint, credentialProvider);
            PublishDynamicActivity.uploadImagesForActivity(this.activity, oss, bukState, this.images, objectKeys, this.listener);
        } catch (JSONException e) {
            if (this.listener != null) {
                this.listener.onFailed("数据解析失败，请重新上传");
            }
        }
    }

    @Override
    public void onError(String error) {
        // A network error gets its own retry message, separate from the parse-failure text.
        if (this.listener != null) {
            this.listener.onFailed("网络异常，请重新上传");
        }
    }
}
