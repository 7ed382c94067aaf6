/*
 * Turns the reply to a dislike request into a code and message for the IResponse, and its result
 * argument is always null. Parse failures report "ERROR" with the exception text. Network failures
 * report "NONETWORK" with a localized message fetched through the BTSweet's context.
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

public class DislikeCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public DislikeCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            // Whether or not "data" is an object, both paths below send the same code and message
            // with a null result.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            response.onResponse(errorNo, message, null);
        } catch (JSONException e) {
            // The log tag and the "dislike" prefix let this failure be told apart from the other
            // BTSweet requests in the log.
            Log.e("BTSweet", "dislike : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTSweet", "dislike : " + exception);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }

}
