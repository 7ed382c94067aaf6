/*
 * Forwards the errno and message of a like video reply to the IResponse with a null payload,
 * ignoring any data the server sends. A body that is not JSON is reported as "ERROR" with the
 * exception text. A network failure is reported as "NONETWORK" with a localized string reached
 * through the account's context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeVideoCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public LikeVideoCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            // Success and server-side failure take the same path here, so the caller must
            // interpret errno.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTAccount", "likeVideo : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "likeVideo : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
