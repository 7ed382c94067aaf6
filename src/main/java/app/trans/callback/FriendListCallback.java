/*
 * Parses a friend list reply into UserInfo objects and hands the list, with errno and message, to
 * the listener. Unlike the bottle and chat lists, nothing is cached. A missing array gives null
 * data, and any JSON error gives ERROR with no list.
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

public class FriendListCallback extends HttpUtils.HttpCallback {
    /**
     * Needed only in onError, to get the Context for the string resource.
     */
    public final BTSweet sweet;
    public final IResponse response;

    public FriendListCallback(BTSweet sweet, IResponse response){
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONArray objs = json.optJSONArray("data");
            // optJSONArray returns null both when data is absent and when it is not an array, and
            // both cases give null data.
            if (objs == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<UserInfo> users = new ArrayList<>();
            for (int i = 0; i < objs.length(); ++i) {
                // One element that is not an object aborts the loop, and the catch replaces the
                // whole result with ERROR.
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
            Log.e("BTSweet", "getFriendList : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTSweet", "getFriendList : " + s);
        // A failed request reports NONETWORK and passes no list.
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
