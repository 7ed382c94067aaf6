/*
 * Builds a list of area entries from a phone code reply, which nests a codes array inside the data
 * object, and gives that list with errno and message to the IResponse. Each array element is
 * turned into an AreaData through its fromJson. The payload is null when data or codes is absent.
 * Bad JSON maps to "ERROR" and a failed request maps to "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPhoneCodeCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public GetPhoneCodeCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            JSONObject data = p.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            // Both levels must be present. A reply of {"data":{}} and a reply without data give
            // the same null payload, so callers cannot tell which one was missing.
            JSONArray array = data.optJSONArray("codes");
            if (array == null) {
                response.onResponse(errno, message, null);
                return;
            }

            List<AreaData> datas = new ArrayList<>();
            // An element that is not a JSON object makes getJSONObject throw, so the whole reply
            // is reported as an error rather than the element being skipped.
            for (int i = 0; i < array.length(); ++i) {
                JSONObject dataObj = array.getJSONObject(i);
                if (dataObj == null) {
                    continue;
                }

                AreaData areaData = new AreaData();
                areaData.fromJson(dataObj);
                datas.add(areaData);
            }

            response.onResponse(errno, message, datas);
        } catch (JSONException e) {
            Log.e("BTMarket", "getPhoneCode : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getPhoneCode : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
