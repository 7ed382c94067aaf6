/*
 * Parses a reply whose "data" array lists meetings into a List of MeetingInfo and passes it on
 * with errno and message. A missing or non-array "data" gives null data. A parse failure gives
 * "ERROR" with the exception text, and a transport failure gives "NONETWORK" with a localized
 * message from the account's Context.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineSignUpMeetsCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public MineSignUpMeetsCallback(BTAccount account, IResponse response) {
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
            // Only an array under "data" is accepted; an object there is treated the same as a
            // missing key.
            if (dataArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // An empty array gives an empty list, not null.
            List<MeetingInfo> meets = new ArrayList<>();
            // The list keeps the array's order; [{..},{..}] gives two entries. Any non-object
            // element makes getJSONObject throw, and the reply is reported as "ERROR" with no
            // list.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject oneObject = dataArray.getJSONObject(i);
                if (oneObject == null) continue;
                MeetingInfo info = new MeetingInfo();
                info.fromJson(oneObject);
                meets.add(info);
            }
            response.onResponse(errno, message, meets);
        } catch (JSONException e) {
            // The caller gets "ERROR" and the exception text when the body or one element cannot
            // be parsed.
            Log.e("BTAccount", "mineSignUpMeets : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "mineSignUpMeets : " + e);
        // The account is used only to reach a Context for the no-network text.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
