/*
 * Parses the reply to a check-get-numb request into a CheckWechat and hands it, with errno and
 * message, to the stored IResponse. Only a reply whose data is an object yields a CheckWechat; a
 * missing or non-object data gives null, a body that is not JSON gives ERROR, and an HttpUtils
 * error gives NONETWORK with a localized string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.CheckWechat;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckGetNumbCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                CheckWechat checkWechat = new CheckWechat();
                // optInt yields 0 when vip_times is absent, so a missing count reads as zero.
                checkWechat.setVip_times(dataObject.optInt("vip_times"));
                JSONArray propsArray = dataObject.optJSONArray("props");
                // Only the first props entry is read: for props [{"numb":5},{"numb":9}] prop_num
                // becomes 5, and an empty or absent array leaves prop_num unset.
                if (propsArray != null && propsArray.length() > 0) {
                    // getJSONObject throws if the first entry is not an object, which sends the
                    // whole reply down the ERROR path.
                    JSONObject propsObject = propsArray.getJSONObject(0);
                    if (propsObject != null) {
                        checkWechat.setProp_num(propsObject.optInt("numb"));
                    }
                }
                this.response.onResponse(errno, message, checkWechat);
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "checkGetNumb : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "checkGetNumb : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }

    public final BTMarket market;
    public final IResponse response;

    public CheckGetNumbCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

}
