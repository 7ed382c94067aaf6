/*
 * Handles the reply to a like action. It reads the remaining like count from the data object,
 * stores it on the account BTAccount currently holds, if there is one, and asks LogicDiscover to
 * refresh. Then it passes the count to the IResponse listener. A reply with no data object skips
 * all of that and delivers a null payload. Parse and network failures report "ERROR" and
 * "NONETWORK".
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class JustLikeCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;

    public JustLikeCallback(BTSweet sweet, IResponse response) {
        this.sweet = sweet;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String json_result) {
        try {
            JSONObject j_result = new JSONObject(json_result);
            String errno = j_result.optString("errno");
            String message = j_result.optString("message");
            JSONObject j_data = j_result.optJSONObject("data");
            if (j_data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // optInt gives 0 when the field is missing or not numeric, so such a reply is stored
            // and reported as a count of 0.
            int like_times_left = j_data.optInt("like_times_left");
            Account account = BTAccount.getInstance().getAccount();
            if (account != null) {
                account.setLike_times_left(like_times_left);
            }
            // The refresh runs before the listener is called, whether or not an account was
            // updated.
            LogicDiscover.getInstance().notifyRefresh();
            response.onResponse(errno, message, like_times_left);
        } catch (JSONException e1) {
            Log.e("BTSweet", "justLike : " + e1.toString());
            response.onResponse("ERROR", e1.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTSweet", "justLike : " + error);
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
