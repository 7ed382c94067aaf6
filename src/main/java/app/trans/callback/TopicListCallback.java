/*
 * Builds a list of Topic objects from the reply's top-level "data" array and hands it to IResponse
 * with errno and message. The list keeps the array's order, and a missing or non-array "data"
 * gives a null payload. Malformed JSON, including an element that is not an object, gives "ERROR"
 * with the exception text; a transport failure gives "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListCallback extends HttpUtils.HttpCallback {

    public final BTMarket market;
    public final IResponse response;

    public TopicListCallback(BTMarket market, IResponse response) {
        this.market = market;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            // optJSONArray returns null when "data" is absent or holds something other than an
            // array.
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            if (jsonArray == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                // An empty array still produces an empty, non-null list.
                List<Topic> topics = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An element that is not an object makes getJSONObject throw, which discards
                    // the topics parsed so far and reports "ERROR".
                    JSONObject value = jsonArray.getJSONObject(i);
                    if (value != null) {
                        Topic data = new Topic();
                        data.fromJson(value);
                        topics.add(data);
                    }
                }

                response.onResponse(errno, errmsg, topics);
            }
        } catch (JSONException e) {
            Log.e("BTMarket", "getTopicList : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTMarket", "getTopicList : " + error);
        // The transport error text is only logged; the caller gets the market's no-network string.
        response.onResponse("NONETWORK", BTMarket.getContext(market).getString(R.string.str_no_network), null);
    }
}
