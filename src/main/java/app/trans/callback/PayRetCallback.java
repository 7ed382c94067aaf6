/*
 * Reads the payment status from the reply to a pay-result request and passes it, with errno and
 * message, to the stored IResponse. A data object yields an Integer status; missing data, a body
 * that is not JSON, or an HttpUtils error yield null, with errno ERROR or NONETWORK for the last
 * two.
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

public class PayRetCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                // The explicit default means data {} gives status 0 rather than null; the int is
                // boxed to Integer for onResponse.
                int status = dataObject.optInt("status", 0);
                this.response.onResponse(errno, message, status);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "getPayRet : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getPayRet : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }

    public final BTAccount account;
    public final IResponse response;

    public PayRetCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

}
