/*
 * Reports the result of a next-bottle request. The reply's errno and message go to the listener
 * with null data. Bad JSON gives ERROR and a failed request gives NONETWORK.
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

public class NextBottleCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public NextBottleCallback(BTMarket market, IResponse response){
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            // No bottle is read or cached here, only the status fields are passed on.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTMarket", "nextBottle : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTMarket", "nextBottle : " + s);
        // The market is used only to resolve the localized no-network text.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
