/*
 * Builds a list of UserInfo from the reply to a discover-history request and gives it, with errno
 * and message, to the stored IResponse. data must be a JSON array, and each element is parsed by
 * UserInfo.fromJson in array order. A missing or non-array data gives null, a body that is not
 * JSON gives ERROR, and an HttpUtils error gives NONETWORK with a localized string.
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

public class DiscoverHistoryCallback extends HttpUtils.HttpCallback {

    @Override
    public void onSuccess(Headers headers, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errno = jsonObject.optString("errno");
            String message = jsonObject.optString("message");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                this.response.onResponse(errno, message, null);
            } else {
                // An empty array yields an empty list, not null, so callers can tell an empty
                // history from absent data.
                List<UserInfo> userInfoList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws when an element is not an object, so one bad entry
                    // sends the whole reply to ERROR rather than being skipped.
                    JSONObject singleObject = jsonArray.getJSONObject(i);
                    if (singleObject != null) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.fromJson(singleObject);
                        userInfoList.add(userInfo);
                    }
                }
                this.response.onResponse(errno, message, userInfoList);
            }
        } catch (JSONException e) {
            Log.e("BTSweet", "getDiscoverHistory : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "getDiscoverHistory : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }

    public final BTSweet sweet;
    public final IResponse response;

    public DiscoverHistoryCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

}
