/*
 * Converts a comments reply into a list of Comment1stBean and passes it to the IResponse listener
 * with errno and message. The array is nested two levels deep, under data.data, and each element
 * records its index as its position. Either level being missing or of the wrong type gives a null
 * payload, a transport error gives NONETWORK with a localized text, and malformed JSON or a
 * non-object element gives ERROR.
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

/*
 * 获取评论的回调
 */
public class GetCommentsCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public GetCommentsCallback(BTMarket btMarket, IResponse iResponse) {
        this.market = btMarket;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "getComments : " + e);
        String msg = BTMarket.getContext(this.market).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            // The outer data must be an object; if it is absent or holds an array, the listener
            // gets a null payload.
            JSONObject data = json.optJSONObject("data");
            if (null == data) {
                this.response.onResponse(errno, message, null);
                return;
            }

            // The inner array is also keyed data, so
            // {"errno":"0","message":"ok","data":{"data":[{..},{..}]}} yields two comments with
            // positions 0 and 1; other keys in the outer object are not read here.
            JSONArray array = data.optJSONArray("data");
            if (null == array) {
                this.response.onResponse(errno, message, null);
                return;
            }

            List<Comment1stBean> comments = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                // A non-object element throws JSONException and turns the whole reply into an
                // ERROR.
                JSONObject item = array.getJSONObject(i);
                if (null != item) {
                    Comment1stBean comment = new Comment1stBean();
                    comment.fromJson(item);
                    comment.setPosition(i);
                    comments.add(comment);
                }
            }
            // An empty inner array reaches the listener as an empty list, not null, so "no
            // comments" and "no data" stay distinguishable.
            this.response.onResponse(errno, message, comments);
        } catch (JSONException e) {
            Log.e("BTMarket", "getComments : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
