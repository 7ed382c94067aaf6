/*
 * Converts the array in a VIP-equity list reply into VIPEqu objects and passes the list, with the
 * server's errno and message, to the IResponse listener. When data is missing or not an array, the
 * payload is null; an empty array produces an empty list. Malformed JSON reports "ERROR" with the
 * exception text. Network errors report "NONETWORK" with the no-network string from the account's
 * context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VIPEqu;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipEquListCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public VipEquListCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONArray j_array = j_result.optJSONArray("data");
            if (j_array == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // Entries keep the array's order, each parsed into its own VIPEqu.
            List<VIPEqu> vips = new ArrayList<>();
            for (int i = 0; i < j_array.length(); i++) {
                // An element that is not a JSON object makes getJSONObject throw, so the listener
                // gets ERROR instead of a partial list.
                JSONObject item = j_array.getJSONObject(i);
                if (item != null) {
                    VIPEqu vip = new VIPEqu();
                    vip.fromJson(item);
                    vips.add(vip);
                }
            }
            response.onResponse(errno, message, vips);
        } catch (JSONException e1) {
            Log.e("BTAccount", "getVIPEquList : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getVIPEquList : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
