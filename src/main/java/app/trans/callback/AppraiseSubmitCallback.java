/*
 * Reports the result of submitting an appraisal. onSuccess passes the reply's errno and message,
 * and onError passes a localized no-network text. The listener never gets data from this callback.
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

public class AppraiseSubmitCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public AppraiseSubmitCallback(BTAccount account, IResponse response){
        this.account = account;
        this.response = response;
    }
    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            // Absent keys become empty strings, and a body that is not JSON goes to the catch with
            // the exception text as the message.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTAccount", "subAppraise : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTAccount", "subAppraise : " + s);
        // The account is used only to get a Context for the string resource.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
