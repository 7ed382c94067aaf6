/*
 * Parses the reply to a like check and, when the reply carries a data object, builds a Post from
 * it and hands it to the IResponse listener along with errno and message. If data is absent the
 * listener gets a null payload, a failed request is reported as NONETWORK with a localized text,
 * and invalid JSON is reported as ERROR.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 查看喜欢的回调
 */
public class CheckLikeCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public CheckLikeCallback(BTSweet btSweet, IResponse iResponse) {
        this.sweet = btSweet;
        this.response = iResponse;
    }

    @Override
    public void onError(String e) {
        Log.e("BTSweet", "checkLike : " + e);
        String msg = BTSweet.getContext(this.sweet).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            // optJSONObject yields null both when data is missing and when it holds a non-object
            // such as an array or JSON null, and either case ends with a null payload.
            JSONObject data = json.optJSONObject("data");
            if (null == data) {
                this.response.onResponse(errno, message, null);
                return;
            }

            Post post = new Post();
            // The Post is filled from data before the listener call, so the listener never sees an
            // empty object on this path.
            post.fromJson(data);
            this.response.onResponse(errno, message, post);
        } catch (JSONException e) {
            Log.e("BTSweet", "checkLike : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
