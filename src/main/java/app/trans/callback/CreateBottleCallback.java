/*
 * Reports the result of creating a bottle by passing the reply's errno and message to the listener
 * with null data. A body that fails to parse maps to ERROR, and a failed request maps to
 * NONETWORK.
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

public class CreateBottleCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public CreateBottleCallback(BTMarket market, IResponse response){
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            // The reply's data, if any, is ignored, and absent keys come through as empty strings.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "createBottle : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTMarket", "createBottle : " + s);
        // The market only provides the Context for the string resource.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
