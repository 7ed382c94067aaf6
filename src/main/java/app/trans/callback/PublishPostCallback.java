/*
 * Reports the result of a publish post request to the IResponse as errno and message with a null
 * payload, whatever the reply contains. Malformed JSON is reported as "ERROR" with the exception
 * text. A network failure is reported as "NONETWORK" with a localized string obtained through the
 * sweet's context.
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

public class PublishPostCallback extends HttpUtils.HttpCallback {

    public final BTSweet sweet;
    public final IResponse response;

    public PublishPostCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            // The caller receives identical arguments with or without a data object, so nothing
            // inside data reaches it.
            JSONObject data = p.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTSweet", "publishPost : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "publishPost : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
