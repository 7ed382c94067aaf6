/*
 * Builds a follow list from a reply that nests a userFollowInfos array inside data, creating one
 * UserInfo per element with fromJson and passing the list with errno and message to the IResponse.
 * If either data or the array is missing, the payload is null rather than an empty list. Bad JSON
 * leads to "ERROR" and a failed request leads to "NONETWORK", both logged under mineFollow.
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

public class MineFollowCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;

    public MineFollowCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseInfo) {
        try {
            JSONObject p = new JSONObject(responseInfo);
            String errno = p.optString("errno");
            String message = p.optString("message");

            JSONObject data = p.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }

            // The array sits one level down, under data.userFollowInfos. A data object without
            // that key gives the same null payload as a reply without data.
            JSONArray array = data.optJSONArray("userFollowInfos");
            if (array == null) {
                response.onResponse(errno, message, null);
                return;
            }

            List<UserInfo> res = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                // getJSONObject throws for a non-object element, so a single bad entry turns the
                // whole reply into an "ERROR" result.
                JSONObject obj = array.getJSONObject(i);
                if (obj == null) {
                    continue;
                }

                UserInfo userInfo = new UserInfo();
                userInfo.fromJson(obj);
                res.add(userInfo);
            }

            response.onResponse(errno, message, res);
        } catch (JSONException e) {
            Log.e("BTAccount", "mineFollow : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "mineFollow : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
