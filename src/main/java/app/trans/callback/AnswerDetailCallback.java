/*
 * Turns an answer-detail reply into a list of SCAnswer objects and stores it in the sweet's answer
 * cache under the key given at construction. It then hands the list to the IResponse listener.
 * Replies without a data array are passed on with a null payload and leave the cache untouched.
 * Parse errors report "ERROR" and transport errors report "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerDetailCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;
    /**
     * Key under which the parsed list is cached; the same value is used for every reply this
     * instance handles.
     */
    public final long key;

    public AnswerDetailCallback(BTSweet sweet, IResponse response, long key) {
        this.sweet = sweet;
        this.response = response;
        this.key = key;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONArray j_array = j_result.optJSONArray("data");
            // optJSONArray yields null both when data is missing and when it is not an array, so
            // either case skips caching.
            if (j_array == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<SCAnswer> answerDetailList = new ArrayList<>();
            for (int i = 0; i < j_array.length(); i++) {
                // getJSONObject throws for an element that is not an object. That abandons the
                // whole list and reports ERROR without touching the cache.
                JSONObject item = j_array.getJSONObject(i);
                if (item != null) {
                    SCAnswer answer = new SCAnswer();
                    answer.fromJson(item);
                    answerDetailList.add(answer);
                }
            }
            // The cache is written before the listener runs, so the listener already finds this
            // list cached. An empty array caches an empty list.
            BTSweet.getAnswerCache(sweet).put(key, answerDetailList);
            response.onResponse(errno, message, answerDetailList);
        } catch (JSONException e1) {
            Log.e("BTSweet", "getAnswerDetail : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "getAnswerDetail : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
