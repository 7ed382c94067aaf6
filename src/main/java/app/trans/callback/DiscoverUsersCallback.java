/*
 * Parses a discover users reply whose data field is a JSON array, building one UserInfo per
 * element via fromJson and handing the list to the IResponse together with errno and message. A
 * missing or non-array data field yields a null payload instead of an empty list. Parse failures
 * become "ERROR" and network failures become "NONETWORK", both with a null payload.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUsersCallback extends HttpUtils.HttpCallback {

    public final BTSweet sweet;
    public final IResponse response;

    public DiscoverUsersCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            JSONArray data = p.optJSONArray("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            List<UserInfo> res = new ArrayList<>();
            // getJSONObject throws if an element is not an object, which aborts the loop and lands
            // in the catch block, so one bad entry discards every user already parsed.
            for (int i = 0; i < data.length(); ++i) {
                JSONObject obj = data.getJSONObject(i);
                if (obj != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.fromJson(obj);
                    res.add(userInfo);
                }
            }

            response.onResponse(errno, message, res);
        } catch (JSONException e) {
            Log.e("BTSweet", "discover : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "discover : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
