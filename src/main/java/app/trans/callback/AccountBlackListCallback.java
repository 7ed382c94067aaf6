/*
 * Parses a blacklist reply into a list of UserInfo objects and passes it, with the reply's errno
 * and message, to the IResponse listener. onSuccess handles a received body and onError handles a
 * failed request, and each path ends in one listener call. A reply with no data array, or one that
 * fails to parse, gives null data.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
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

public class AccountBlackListCallback extends HttpUtils.HttpCallback {
    /**
     * Read only in onError, to get a Context for the localized no-network text.
     */
    public final BTAccount account;
    public final IResponse response;

    public AccountBlackListCallback(BTAccount account, IResponse response){
        this.account = account;
        this.response = response;
    }
    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            // optString gives an empty string for an absent key, so errno and message are never
            // null.
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONArray objs = json.optJSONArray("data");
            if (objs == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<UserInfo> users = new ArrayList<>();
            // A non-object element makes getJSONObject throw, so the whole list is dropped and the
            // listener gets ERROR rather than a partial list.
            for (int i = 0; i < objs.length(); ++i) {
                JSONObject obj = objs.getJSONObject(i);
                if (obj == null) {
                    continue;
                }
                UserInfo user = new UserInfo();
                user.fromJson(obj);
                users.add(user);
            }
            response.onResponse(errno, message, users);
        } catch (JSONException e) {
            Log.e("BTAccount", "getBlackList : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTAccount", "getBlackList : " + s);
        // NONETWORK tells a transport failure apart from the ERROR code that the parse path uses.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
