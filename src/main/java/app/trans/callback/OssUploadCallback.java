/*
 * Two stages drive an upload: this class reads temporary OSS credentials, the endpoint, the bucket
 * and per-type object keys from the data object, then starts an asynchronous put of the file with
 * OSSClient. The key used depends on the imageType fixed at construction, so one reply format
 * serves photos, portrait, paomian and complaint uploads. Parse failures and HttpUtils errors
 * still answer the IResponse here, with ERROR or NONETWORK.
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.io.File;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply that carries temporary upload credentials, then uploads the file straight to
 * OSS with them. On this path the caller is not answered here; UploadCallback gets errno and
 * message and reports when the upload ends.
 */
public class OssUploadCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                // With no data object there is nothing to upload, so the caller gets errno and
                // message and no put is started.
                this.response.onResponse(errno, message, null);
            } else {
                // optString yields an empty string for any missing field, so absent credentials or
                // bucket reach the OSS client as empty values rather than failing here.
                String accessKeyId = dataObject.optString("access_key_id");
                String accessKeySecret = dataObject.optString("access_key_secret");
                String securityToken = dataObject.optString("security_token");
                String endPoint = dataObject.optString("end_point");
                String bucket = dataObject.optString("bucket");
                String portraitObjectKey = dataObject.optString("portrait_object_key");
                String photosObjectKey = dataObject.optString("photos_object_key");
                // The paomian type takes the key the server sends as face_object_key.
                String paomianObjectKey = dataObject.optString("face_object_key");
                String complaintObjectKey = dataObject.optString("complaint_key");
                // Pick the object key that matches the upload type; unknown types get an empty key
                String objectKey = complaintObjectKey;
                if (TextUtils.equals(imageType, "photos")) {
                    objectKey = photosObjectKey;
                } else if (TextUtils.equals(imageType, "portrait")) {
                    objectKey = portraitObjectKey;
                } else if (TextUtils.equals(imageType, "paomian")) {
                    objectKey = paomianObjectKey;
                } else if (TextUtils.equals(imageType, "complaint")) {
                    objectKey = complaintObjectKey;
                } else {
                    objectKey = "";
                }
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                // The client is built per reply, so each upload uses only the credentials that
                // came in its own reply.
                OSSClient ossClient = new OSSClient(BTAccount.getContext(account), endPoint, credentialProvider);
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file.getAbsolutePath());
                // asyncPutObject returns at once, so onSuccess ends before the upload does;
                // UploadCallback also receives this callback and the chosen object key.
                ossClient.asyncPutObject(put, new UploadCallback(this, errno, message, objectKey));
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "uploadImageOss : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "uploadImageOss : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

    public final BTAccount account;
    public final IResponse response;
    /**
     * imageType is compared with TextUtils.equals, so a null value is allowed and simply matches
     * none of the four types.
     */
    public final String imageType;
    /**
     * The file's path is taken when the credentials reply arrives, not when this callback is
     * built.
     */
    public final File file;

    public OssUploadCallback(BTAccount account, IResponse response, String imageType, File file) {
        this.account = account;
        this.response = response;
        this.imageType = imageType;
        this.file = file;
    }

}
