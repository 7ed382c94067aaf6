/*
 * Reports the outcome of a request that sets media-file attributes. Only the errno and message of
 * the JSON reply reach the IResponse, and the result is always null. A body that is not JSON gives
 * "ERROR", and a network failure gives "NONETWORK" with text localized through the BTAccount's
 * context.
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

public class SetMediaFilesAttrCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public SetMediaFilesAttrCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            // The body is parsed even though only two fields are read, so a non-JSON reply becomes
            // "ERROR" instead of being passed on.
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");

            response.onResponse(errorNo, message, null);
        } catch (JSONException e) {
            // The "setMediaFilesAttr : " prefix identifies this request among the BTAccount
            // failures in the log.
            Log.e("BTAccount", "setMediaFilesAttr : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTAccount", "setMediaFilesAttr : " + exception);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

}
