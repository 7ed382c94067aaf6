/*
 * Reports the outcome of a like request to the IResponse as a code and message only, and the
 * result argument is always null. Malformed JSON is reported as "ERROR" with the exception text. A
 * transport failure is reported as "NONETWORK" with localized text taken through the BTSweet's
 * context.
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

public class LikeCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public LikeCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String errorNo = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            // The null check and the fall-through both report the same code and message with a
            // null result, so the contents of "data" never reach the caller.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                response.onResponse(errorNo, message, null);
                return;
            }

            response.onResponse(errorNo, message, null);
        } catch (JSONException e) {
            // The "like : " prefix separates this failure from the other BTSweet requests in the
            // log.
            Log.e("BTSweet", "like : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String exception) {
        Log.e("BTSweet", "like : " + exception);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }

}
