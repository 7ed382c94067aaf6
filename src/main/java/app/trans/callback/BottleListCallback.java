/*
 * Parses a list of bottles from a reply and passes them, with errno and message, to the listener.
 * As it goes, it stores each bottle that has a chat id in the owning market's bottle cache. The
 * cache is filled before the listener runs, so the entries are in place when it is called. A
 * missing data array gives null data, and a parse failure gives ERROR.
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottleListCallback extends HttpUtils.HttpCallback {
    /**
     * Supplies both the bottle cache and the Context for the no-network text.
     */
    public final BTMarket market;
    public final IResponse response;

    public BottleListCallback(BTMarket market, IResponse response){
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONArray objs = json.optJSONArray("data");
            if (objs == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<Bottle> bottles = new ArrayList<>();
            for (int i = 0; i < objs.length(); ++i) {
                JSONObject obj = objs.getJSONObject(i);
                if (obj == null) {
                    continue;
                }
                Bottle bottle = new Bottle();
                bottle.fromJson(obj);
                bottles.add(bottle);

                // Bottles with a null or empty chat id still go into the returned list but are
                // kept out of the cache, which is keyed by that id.
                if (!TextUtils.isEmpty(bottle.getChat_id())) {
                    BTMarket.getBottleCache(market).put(bottle.getChat_id(), bottle);
                }
            }
            response.onResponse(errno, message, bottles);
        } catch (JSONException e) {
            // Bottles cached before a failing element stay in the cache even though the listener
            // gets ERROR and no list.
            Log.e("BTMarket", "getBottles : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTMarket", "getBottles : " + s);
        // On transport failure the cache is left as it was.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
