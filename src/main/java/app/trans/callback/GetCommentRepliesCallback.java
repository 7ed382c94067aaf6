/*
 * Converts the reply to a comment-replies request, whose data field is a top-level array, into a
 * list of Comment2ndBean, each tagged with its array index as its child position. The list goes to
 * the IResponse listener with errno and message. A missing or non-array data gives a null payload,
 * an empty array gives an empty list, a failed request gives NONETWORK, and invalid JSON gives
 * ERROR.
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

/*
 * 获取评论的回复的回调
 */
public class GetCommentRepliesCallback extends HttpUtils.HttpCallback {
    public final BTMarket market;
    public final IResponse response;

    public GetCommentRepliesCallback(BTMarket btMarket, IResponse iResponse) {
        this.market = btMarket;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTMarket", "getCommentReplys : " + e);
        String msg = BTMarket.getContext(this.market).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            // Here data is the array itself, unlike the comments reply, where the array sits one
            // level deeper inside a data object.
            JSONArray array = json.optJSONArray("data");
            if (null == array) {
                this.response.onResponse(errno, message, null);
                return;
            }

            List<Comment2ndBean> comment2nds = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                // getJSONObject throws JSONException when an element is not an object, which
                // abandons the whole list and reports ERROR, so a partial list is never delivered.
                JSONObject item = array.getJSONObject(i);
                if (null != item) {
                    Comment2ndBean replys = new Comment2ndBean();
                    replys.fromJson(item);
                    // The child position is the index in the reply, so for [a, b, c] the beans get
                    // 0, 1 and 2, matching their order in the list.
                    replys.setChildPosition(i);
                    comment2nds.add(replys);
                }
            }
            this.response.onResponse(errno, message, comment2nds);
        } catch (JSONException e) {
            Log.e("BTMarket", "getCommentReplys : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
