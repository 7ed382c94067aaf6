/*
 * Turns the reply to a convention request into a List<String> read from data.conventions and
 * passes it to the IResponse along with errno and message. When data or the conventions array is
 * absent the caller gets null rather than an empty list, while an empty array yields an empty
 * list.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConventionCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;
    public ConventionCallback(BTMarket market, IResponse response) {
        this.market = market;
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
            JSONArray array = data.optJSONArray("conventions");
            if (array == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<String> list = new ArrayList<>();
            // Element order is kept, so ["a","b"] becomes a list of "a" then "b". An element that
            // getString cannot read throws JSONException, which drops the partial list and reports
            // "ERROR".
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            response.onResponse(errno, message, list);
        } catch (JSONException e) {
            Log.e("BTMarket", "getConvention : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        // The raw error is only logged; the caller sees the localized no-network string instead.
        Log.e("BTMarket", "getConvention : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
