/*
 * Turns a reply whose "data" object wraps a second "data" array into a list of Comment1stBean.
 * Each bean is tagged with its array index, and the list goes to IResponse with errno and message.
 * If either level is missing, the caller gets the server's errno and message with a null payload.
 * Malformed JSON gives "ERROR" and a transport failure gives "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicCommentsCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public DynamicCommentsCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            // The comments sit one level deeper than the replies list: the outer "data" is an
            // object, and its own "data" field holds the array.
            JSONObject jsonObjData = jsonObject.optJSONObject("data");

            if (jsonObjData == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                JSONArray jsonArray = jsonObjData.optJSONArray("data");
                if (jsonArray == null) {
                    // An outer object with no inner array is treated the same as having no data at
                    // all.
                    response.onResponse(errno, errmsg, null);
                } else {
                    List<Comment1stBean> data = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A non-object element throws here, which drops the whole list and takes
                        // the "ERROR" path.
                        JSONObject value = jsonArray.getJSONObject(i);
                        if (value != null) {
                            Comment1stBean bean = new Comment1stBean();
                            bean.fromJson(value);
                            // The position equals the element index; for example, the first
                            // comment gets 0, matching its index in the list.
                            bean.setPosition(i);
                            data.add(bean);
                        }
                    }
                    response.onResponse(errno, errmsg, data);
                }
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "getDynamicComments : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getDynamicComments : " + error);
        // The error text only goes to the log; the caller sees "NONETWORK" and the market's
        // no-network string.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
