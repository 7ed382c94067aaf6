/*
 * Converts the array in a user-prop-list reply into PropMine objects and hands the list, with the
 * server's errno and message, to the IResponse listener. A missing or non-array data field yields
 * a null payload, and an empty array an empty list. Parse failures report "ERROR" with the
 * exception text. Transport failures report "NONETWORK" with the account context's no-network
 * string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPropListCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public UserPropListCallback(BTAccount account, IResponse response) {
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
            // The list follows the order of the data array, one PropMine per element.
            List<PropMine> props = new ArrayList<>();
            for (int i = 0; i < j_array.length(); i++) {
                // getJSONObject throws for an element that is not an object, which discards every
                // prop parsed so far and reports ERROR.
                JSONObject item = j_array.getJSONObject(i);
                if (item != null) {
                    PropMine prop = new PropMine();
                    prop.fromJson(item);
                    props.add(prop);
                }
            }
            response.onResponse(errno, message, props);
        } catch (JSONException e1) {
            Log.e("BTAccount", "getUserPropList : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getUserPropList : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
