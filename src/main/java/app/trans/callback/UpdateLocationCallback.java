/*
 * Reports the outcome of a location update to the stored IResponse as the reply's errno and
 * message, never with data. A body that is not JSON gives ERROR with the exception text, and an
 * HttpUtils error gives NONETWORK with the localized no-network string, reached through
 * BTAccount.getContext on the stored account.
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

public class UpdateLocationCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string for a missing errno, so an empty code can reach
            // the caller.
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            this.response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTAccount", "updateLocation : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "updateLocation : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

    public final BTAccount account;
    public final IResponse response;

    public UpdateLocationCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

}
