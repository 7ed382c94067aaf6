/*
 * Extracts the cnt value from the data object of a bottle config reply and delivers it to the
 * IResponse as a boxed Integer with errno and message. A reply without a data object delivers a
 * null payload. A malformed body delivers "ERROR", and a network failure delivers "NONETWORK" with
 * a localized message.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBottleConfigCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public GetBottleConfigCallback(BTMarket market, IResponse response) {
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

            // A data object of {"cnt": 3} yields 3, while a data object without cnt yields 0, so a
            // zero payload may mean the field was absent.
            int cnt = data.optInt("cnt", 0);

            response.onResponse(errno, message, cnt);
        } catch (JSONException e) {
            Log.e("BTMarket", "getBottleConfig : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getBottleConfig : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
