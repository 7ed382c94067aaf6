/*
 * Turns the reply to an answer-question request into one call on the stored IResponse. A parsed
 * body yields its errno and message strings, a body that is not JSON yields ERROR with the
 * exception text, and an HttpUtils error yields NONETWORK with a localized string. Data is never
 * forwarded, so the third argument is null on every path.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerQuestionCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // Both branches make the same call, so callers can rely only on errno and message
            // whether or not data is present.
            if (dataObject == null) {
                this.response.onResponse(errno, message, null);
            } else {
                this.response.onResponse(errno, message, null);
            }
        } catch (JSONException e) {
            Log.e("BTSweet", "answerQuestion : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "answerQuestion : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }

    public final BTSweet sweet;
    public final IResponse response;

    public AnswerQuestionCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

}
