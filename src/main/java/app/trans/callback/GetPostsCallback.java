/*
 * Converts a posts reply whose data field is a JSON array into a list of Post objects, each filled
 * by fromJson, and passes the list with errno and message to the IResponse. An empty array gives
 * an empty list, while a missing data field gives a null payload. Malformed JSON becomes "ERROR"
 * and a network failure becomes "NONETWORK", each logged under the getPosts tag.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPostsCallback extends HttpUtils.HttpCallback {

    public final BTSweet sweet;
    public final IResponse response;

    public GetPostsCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            JSONArray data = p.optJSONArray("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            List<Post> res = new ArrayList<>();
            for (int i = 0; i < data.length(); ++i) {
                // A non-object element throws here and sends control to the catch block, so no
                // partial list is delivered.
                JSONObject obj = data.getJSONObject(i);
                if (obj != null) {
                    Post post = new Post();
                    post.fromJson(obj);
                    res.add(post);
                }
            }

            // The list keeps the server's order, with one Post per array element.
            response.onResponse(errno, message, res);
        } catch (JSONException e) {
            Log.e("BTSweet", "getPosts : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "getPosts : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
