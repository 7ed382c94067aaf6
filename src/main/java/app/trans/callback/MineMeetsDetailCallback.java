/*
 * Parses a reply whose "data" is an array of sign-up records into a List of MeetingSignupInfo and
 * passes it on with errno and message. When "data" is absent or is not an array, the data argument
 * is null. JSON failures report "ERROR", and transport failures report "NONETWORK" with a
 * localized message from the account's Context.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingSignupInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineMeetsDetailCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public MineMeetsDetailCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            JSONArray dataArray = object.optJSONArray("data");
            // The server's errno and message still reach the caller when there is no array, so a
            // server-side error is not hidden.
            if (dataArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // With an empty array this list stays empty rather than null.
            List<MeetingSignupInfo> info = new ArrayList<>();
            // Records keep the server's array order. For example, two objects under "data" give a
            // two-element list. If one element is not an object, getJSONObject throws, and the
            // caller gets "ERROR" instead of a partial list.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject oneObject = dataArray.getJSONObject(i);
                if (oneObject == null) continue;
                MeetingSignupInfo one = new MeetingSignupInfo();
                one.fromJson(oneObject);
                info.add(one);
            }
            response.onResponse(errno, message, info);
        } catch (JSONException e) {
            // Only unparseable JSON, or a non-object element, leads here.
            Log.e("BTAccount", "mineMeetsDetail : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "mineMeetsDetail : " + e);
        // The account supplies the Context for resolving the no-network string.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
