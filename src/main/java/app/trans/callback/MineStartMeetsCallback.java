/*
 * Parses a reply whose "data" array lists meetings into MeetingInfo objects and passes the list to
 * IResponse with errno and message. The list keeps the array's order, and a missing array gives a
 * null payload. Malformed JSON, including any element that is not an object, gives "ERROR" with
 * the exception text; a transport failure gives "NONETWORK".
 */
package app.trans.callback;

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

public class MineStartMeetsCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public MineStartMeetsCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            // If "data" is absent or is not an array, optJSONArray returns null and the caller
            // gets no list.
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            if (jsonArray == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                // An empty array gives an empty list rather than null, so callers can tell "no
                // meetings" from "no data".
                List<MeetingInfo> meetingInfo = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // This throws for an element that is not an object, which drops every meeting
                    // parsed so far and goes to the catch.
                    JSONObject value = jsonArray.getJSONObject(i);
                    if (value != null) {
                        MeetingInfo mi = new MeetingInfo();
                        mi.fromJson(value);
                        meetingInfo.add(mi);
                    }
                }

                response.onResponse(errno, errmsg, meetingInfo);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "mineStartMeets : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "mineStartMeets : " + error);
        // The error text is only logged; the caller gets "NONETWORK" with the no-network string
        // from the account's Context.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
