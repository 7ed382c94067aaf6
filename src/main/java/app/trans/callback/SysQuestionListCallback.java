/*
 * Turns the reply to a system-question-list request into a list of strings and gives it, with
 * errno and message, to the stored IResponse. data must be a JSON array, and its entries are read
 * in order with getString. Missing or non-array data gives null, a body that is not JSON gives
 * ERROR with the exception text, and an HttpUtils error gives NONETWORK with the localized
 * no-network string.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SysQuestionListCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                this.response.onResponse(errno, message, null);
            } else {
                // For data ["a","b"] the list is ["a","b"]; an empty array gives an empty list
                // rather than null, and duplicate entries are kept as they are.
                List<String> sysQuestionList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String question = jsonArray.getString(i);
                    if (question != null) {
                        sysQuestionList.add(question);
                    }
                }
                this.response.onResponse(errno, message, sysQuestionList);
            }
        } catch (JSONException e) {
            Log.e("BTSweet", "getSysQuestionList : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "getSysQuestionList : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }

    public final BTSweet sweet;
    public final IResponse response;

    public SysQuestionListCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

}
