/*
 * Parses a reply whose "data" is a JSON array of meetings into a List of MeetingInfo and passes it
 * on with errno and message. If "data" is missing or is not an array, the caller gets null. Parse
 * failures report "ERROR" and transport failures report "NONETWORK", using the account's Context
 * for the message.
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

public class MeetsCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public MeetsCallback(BTAccount account, IResponse response) {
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
            // Here "data" must itself be an array; an object under "data" also ends in this null
            // result.
            if (dataArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // An empty array skips the return above and gives an empty list, so callers can tell
            // "no meetings" from "no data".
            List<MeetingInfo> meets = new ArrayList<>();
            // Elements are read in order, so {"data":[{..},{..},{..}]} gives three MeetingInfo
            // objects in server order. A non-object element makes getJSONObject throw, which
            // discards the whole list and reports "ERROR".
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject oneObject = dataArray.getJSONObject(i);
                if (oneObject == null) continue;
                MeetingInfo info = new MeetingInfo();
                info.fromJson(oneObject);
                meets.add(info);
            }
            response.onResponse(errno, message, meets);
        } catch (JSONException e) {
            Log.e("BTAccount", "getMeets : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "getMeets : " + e);
        // The Context comes from the account and is used only for the localized no-network
        // message.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
