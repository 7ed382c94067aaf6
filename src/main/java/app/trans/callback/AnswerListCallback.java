/*
 * Parses an answer-list reply whose data is a single object into an SCAnswerList and forwards it,
 * with the server's errno and message, to the IResponse listener. Nothing is cached here.
 * Malformed bodies report "ERROR" with the exception text. Network failures report "NONETWORK"
 * with the localized string from the sweet's context.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswerList;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerListCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public AnswerListCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONObject j_data = j_result.optJSONObject("data");
            // A missing or non-object data field still passes the server's errno and message on,
            // with a null payload instead of a list.
            if (j_data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            SCAnswerList answerList = new SCAnswerList();
            answerList.fromJson(j_data);
            response.onResponse(errno, message, answerList);
        } catch (JSONException e1) {
            Log.e("BTSweet", "getAnswerList : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "getAnswerList : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
