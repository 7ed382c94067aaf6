/*
 * Parses the reply to a lookup of users by id. Each element of the "data" array becomes a
 * UserInfo, and the list goes to the IResponse together with the errno and message. A missing or
 * non-array "data" gives a null result, malformed JSON gives "ERROR", and a network failure gives
 * "NONETWORK" with a localized message obtained through the BTMarket's context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNamesByIdsCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public GetNamesByIdsCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                response.onResponse(errorNo, message, null);
                return;
            }
            // For an empty array the caller gets an empty list, not null, which separates "no
            // users" from a missing "data" field.
            List<UserInfo> list = new ArrayList<>();
            for( int  i=0 ; i<jsonArray.length(); i++ ){
                // A non-object element makes getJSONObject throw, so one bad entry turns the whole
                // reply into "ERROR" instead of a shortened list.
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                if(jsonObject2 == null){
                    continue;
                }

                UserInfo item = new UserInfo();
                item.fromJson(jsonObject2);
                list.add(item);
            }
            response.onResponse(errorNo, message, list);
        } catch (JSONException e) {
            Log.e("BTMarket", "getNamesByIds : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTMarket", "getNamesByIds : " + exception);
        // The BTMarket supplies the Context for the localized no-network text.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }

}
