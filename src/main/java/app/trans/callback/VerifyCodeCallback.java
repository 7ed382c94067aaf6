/*
 * Passes errno and message from the reply to a verify-code request to the stored IResponse, with
 * null as the third argument on every path. A body that is not JSON gives ERROR with the exception
 * text, and an HttpUtils error gives NONETWORK with the localized no-network string.
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            // Replies that carry the code under error instead of errno still yield a code: for
            // {"error":"1001"} errno becomes "1001"; if both are missing it stays empty.
            if (TextUtils.isEmpty(errno)) {
                errno = jsonObject.optString("error");
            }
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                this.response.onResponse(errno, message, null);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "verifyCode : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "verifyCode : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

    public final BTAccount account;
    public final IResponse response;

    public VerifyCodeCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

}
