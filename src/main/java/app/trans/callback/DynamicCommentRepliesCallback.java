/*
 * Converts a reply that holds a top-level "data" array into a list of Comment2ndBean for the
 * caller. Each array element is parsed into a bean tagged with its array index, and the finished
 * list goes to IResponse with errno and message. A missing array gives a null payload; an
 * unparseable body gives "ERROR" and a transport failure gives "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicCommentRepliesCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public DynamicCommentRepliesCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            // Here "data" must be an array. If it is absent or is an object, optJSONArray returns
            // null and no list is built.
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                // An empty array still yields an empty, non-null list, so the caller can tell "no
                // replies" from "no data".
                List<Comment2ndBean> data = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object. That
                    // discards the whole list and reports "ERROR"; the bad element is not just
                    // skipped.
                    JSONObject value = jsonArray.getJSONObject(i);
                    if (value != null) {
                        Comment2ndBean bean = new Comment2ndBean();
                        bean.fromJson(value);
                        // The child position is the element's index in the reply, so the element
                        // at index 2 gets position 2, which is also its index in the list.
                        bean.setChildPosition(i);
                        data.add(bean);
                    }
                }
                response.onResponse(errno, errmsg, data);
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "getDynamicCommentReplys : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getDynamicCommentReplys : " + error);
        // The error text is only logged; the caller gets "NONETWORK" with the no-network string
        // from the market's Context.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
