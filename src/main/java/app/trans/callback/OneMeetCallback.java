/*
 * Parses a reply whose "data" object describes a single meeting into a new MeetingInfo and passes
 * it on with errno and message. If "data" is missing or is not an object, the caller receives null
 * data. Parse failures report "ERROR", and transport failures report "NONETWORK" with text from
 * the account's Context.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class OneMeetCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public OneMeetCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            JSONObject dataObject = object.optJSONObject("data");
            // Without a meeting object, the server's errno and message are still forwarded, so
            // server-side errors reach the caller.
            if (dataObject == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // A new MeetingInfo is made for each reply rather than reusing one, so earlier results
            // stay as they were.
            MeetingInfo info = new MeetingInfo();
            info.fromJson(dataObject);
            response.onResponse(errno, message, info);
        } catch (JSONException e) {
            // Only a body that is not valid JSON comes here.
            Log.e("BTAccount", "getOneMeet : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "getOneMeet : " + e);
        // The Context from the account is used only to load the localized no-network message.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
