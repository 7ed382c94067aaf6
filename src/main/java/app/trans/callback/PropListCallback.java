/*
 * Flattens a prop-list reply into one list of Prop objects. The data field is an array of groups,
 * and each group keeps its props in a list array. Props are appended group by group in array
 * order. The grouping itself is dropped before the list reaches the IResponse listener. Parse
 * failures report "ERROR" and network failures report "NONETWORK" with the account context's
 * no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropListCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;

    public PropListCallback(BTAccount account, IResponse response) {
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
            // Example: data [{list:[a,b]},{list:[c]}] yields props [a,b,c], and a group without a
            // list array adds nothing.
            List<Prop> props = new ArrayList<>();
            for (int i = 0; i < j_array.length(); i++) {
                JSONObject j_result_item = j_array.getJSONObject(i);
                if (j_result_item != null) {
                    // optJSONArray returns null when a group has no list or it is not an array, so
                    // that group is skipped instead of failing the reply.
                    JSONArray j_ret_list = j_result_item.optJSONArray("list");
                    if (j_ret_list != null) {
                        for (int j = 0; j < j_ret_list.length(); j++) {
                            // A non-object element here, or at the group level, makes
                            // getJSONObject throw and turns the whole reply into ERROR, even if
                            // earlier props were already parsed.
                            JSONObject item = j_ret_list.getJSONObject(j);
                            if (item != null) {
                                Prop prop = new Prop();
                                prop.fromJson(item);
                                props.add(prop);
                            }
                        }
                    }
                }
            }
            response.onResponse(errno, message, props);
        } catch (JSONException e1) {
            Log.e("BTAccount", "getProps : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getProps : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
