/*
 * Reports the result of a use-task-vip request to an IResponse listener as the server's errno and
 * message, with no payload. A body that fails to parse is reported as "ERROR" with the
 * JSONException text. A network failure is reported as "NONETWORK" with the no-network string from
 * the account's context.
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

public class UseTaskVipCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public UseTaskVipCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            // Any data in the reply is ignored, so a listener that needs updated account state
            // must obtain it by other means.
            response.onResponse(errno, message, null);
        } catch (JSONException e1) {
            Log.e("BTAccount", "useTaskVip : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "useTaskVip : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
