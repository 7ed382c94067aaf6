/*
 * Parses the reply to an account search, which nests its results two levels deep: a "data" object
 * holding an "account_info" array. Each array element becomes a UserInfo, and the list goes to the
 * IResponse with the errno and message. Malformed JSON gives "ERROR", and a network failure gives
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

public class SelectAccountsCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public SelectAccountsCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            if (jsonObject1 == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            JSONArray jsonArray = jsonObject1.optJSONArray("account_info");
            // Both a missing "data" object and a missing "account_info" array give the same null
            // result, so callers cannot tell the two apart.
            if (jsonArray == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            // An empty "account_info" array yields an empty list rather than null.
            List<UserInfo> list = new ArrayList<>();
            for( int  i=0 ; i<jsonArray.length(); i++ ){
                // getJSONObject throws for a non-object element, so one bad entry turns the whole
                // reply into "ERROR".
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
            Log.e("BTMarket", "selectAccounts : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTMarket", "selectAccounts : " + exception);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }

}
