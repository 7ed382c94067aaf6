/*
 * Reports the result of creating an anonymous chat. The listener receives only errno and message,
 * never data. Parse failures become ERROR and transport failures become NONETWORK.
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

public class CreateAnonymousChatCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public CreateAnonymousChatCallback(BTSweet sweet, IResponse response){
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            // optString keeps errno and message non-null, even when the server omits them.
            response.onResponse(errno, message, null);
        } catch (JSONException e) {
            Log.e("BTSweet", "createAnonymousChat : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTSweet", "createAnonymousChat : " + s);
        // The sweet is used only to resolve the localized no-network message.
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
