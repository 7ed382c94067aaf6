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

/**
 * Parses checkGetNumb into a CheckWechat holding the vip_times count and the numb of the first
 * prop.
 */
public class CheckGetNumbCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public CheckGetNumbCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONObject j_data = j_result.optJSONObject("data");
            if (j_data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            CheckWechat result = new CheckWechat();
            // optInt gives 0 when vip_times is absent or not numeric.
            result.setVip_times(j_data.optInt("vip_times"));
            JSONArray props = j_data.optJSONArray("props");
            // Only the first props entry is read, so extra entries are ignored. With no props,
            // setProp_num is never called.
            if (props != null && props.length() > 0) {
                // A non-object first entry throws and the caller receives "ERROR" with no result.
                JSONObject prop = props.getJSONObject(0);
                if (prop != null) {
                    result.setProp_num(prop.optInt("numb"));
                }
            }
            response.onResponse(errno, message, result);
        } catch (JSONException e1) {
            Log.e("BTMarket", "checkGetNumb : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "checkGetNumb : " + error);
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
