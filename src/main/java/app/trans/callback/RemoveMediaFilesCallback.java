/*
 * Reports the outcome of a media-file removal request. Only the errno and message of the JSON
 * reply are forwarded, and the result argument is always null. No "data" field is examined. A body
 * that is not JSON gives "ERROR", and a network failure gives "NONETWORK" with localized text.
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

public class RemoveMediaFilesCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public RemoveMediaFilesCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            // The body is still parsed, so a non-JSON reply is reported as "ERROR" rather than as
            // the server's code.
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");

            response.onResponse(errorNo, message, null);
        } catch (JSONException e) {
            Log.e("BTAccount", "removeMediaFiles : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "removeMediaFiles : " + exception);
        // BTAccount supplies the Context for the localized no-network string.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
