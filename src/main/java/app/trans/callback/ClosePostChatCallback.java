/*
 * Reports the result of closing a post chat. The listener gets errno and message with null data in
 * every case. Bad JSON maps to ERROR and a failed request maps to NONETWORK with the localized
 * text.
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

public class ClosePostChatCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public ClosePostChatCallback(BTSweet sweet, IResponse response){
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            // data is only checked for presence and its contents are not read.
            JSONObject obj = json.optJSONObject("data");
            if (obj == null) {
                response.onResponse(errno, message, null);
                return;
            }

            // This call and the one above pass the same arguments, so the listener gets errno,
            // message and null whether or not data is present.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTSweet", "closePostChat : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTSweet", "closePostChat : " + s);
        // The sweet supplies the Context for the no-network string.
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
