/*
 * Parses the server's reply to an assets request into an Assets object and hands it, with the
 * reply's errno and message, to the IResponse it was built with. A reply without a data object
 * reports null data. Unparsable JSON reports errno "ERROR" with the exception text, and a
 * transport failure reports "NONETWORK" with a localized no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Assets;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetsCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    /**
     * account is used only in onError, to reach a Context for the localized message.
     */
    public AssetsCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            Assets assets = new Assets();
            assets.fromJson(data);

            response.onResponse(errno, message, assets);
        } catch (JSONException e) {
            Log.e("BTAccount", "getAssets : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getAssets : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
