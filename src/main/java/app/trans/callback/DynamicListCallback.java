/*
 * Parses a list of Dynamic items from one of two reply shapes, chosen by the wrapped flag given at
 * construction, and hands the resulting List<Dynamic> to the IResponse. Both branches build the
 * list the same way, one Dynamic per array element, and both report null data when the expected
 * container is missing. JSON errors and network failures end in errno "ERROR" or "NONETWORK" with
 * null data.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicListCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    /**
     * Must match the shape the endpoint returns. With true, a reply whose data is an array has no
     * data object and yields null; with false, a reply whose data is an object yields null.
     */
    public final boolean wrapped;
    public final IResponse response;
    public DynamicListCallback(BTMarket market, boolean wrapped, IResponse response) {
        this.market = market;
        this.wrapped = wrapped;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");

            // Wrapped responses carry the items in data.list, otherwise data is the array itself
            if (wrapped) {
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    response.onResponse(errno, message, null);
                    return;
                }

                JSONArray array = data.optJSONArray("list");
                if (array == null) {
                    response.onResponse(errno, message, null);
                    return;
                }

                List<Dynamic> list = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws for an element that is not an object, so one bad
                    // element makes the whole call report "ERROR" and the items parsed so far are
                    // discarded.
                    JSONObject jsonData = array.getJSONObject(i);
                    if (jsonData != null) {
                        Dynamic data1 = new Dynamic();
                        data1.fromJson(jsonData);
                        list.add(data1);
                    }
                }

                response.onResponse(errno, message, list);
            } else {
                // Unwrapped shape: {"data":[...]}, with the items directly under data.
                JSONArray array = json.optJSONArray("data");
                if (array == null) {
                    response.onResponse(errno, message, null);
                    return;
                }

                // An empty data array produces an empty list, unlike a missing one, which produces
                // null.
                List<Dynamic> list = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonData = array.getJSONObject(i);
                    if (jsonData != null) {
                        Dynamic data1 = new Dynamic();
                        data1.fromJson(jsonData);
                        list.add(data1);
                    }
                }

                response.onResponse(errno, message, list);
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "getDynamicList : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getDynamicList : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
