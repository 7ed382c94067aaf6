/*
 * Fetches one user's account info from the reply, builds a UserInfo from the data object, stores
 * it in the account's user-info collection under the id given at construction, and then passes it
 * to the IResponse listener. A missing data object gives a null payload with nothing stored, a
 * transport failure gives NONETWORK with a localized text, and invalid JSON gives ERROR.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 获取账户信息的回调
 */
public class GetAccountInfoCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    /**
     * The storage key comes from the caller, not from the reply, so it must be the id the request
     * was made for.
     */
    public final String userId;

    public GetAccountInfoCallback(BTAccount btAccount, IResponse iResponse, String uid) {
        this.account = btAccount;
        this.response = iResponse;
        this.userId = uid;
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "getAccountInfo : " + e);
        String msg = BTAccount.getContext(this.account).getString(R.string.str_no_network);
        this.response.onResponse("NONETWORK", msg, null);
    }

    @Override
    public void onSuccess(Headers headers, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String errno = json.optString("errno");
            String message = json.optString("message");

            JSONObject data = json.optJSONObject("data");
            // Nothing is stored when data is missing or not an object, so any entry already held
            // for this id is left as it was.
            if (null == data) {
                this.response.onResponse(errno, message, null);
                return;
            }

            UserInfo userInfo = new UserInfo();
            userInfo.fromJson(data);
            // Storing before notifying means a listener that reads the account's user infos during
            // onResponse already finds this entry.
            BTAccount.getUserInfos(this.account).put(this.userId, userInfo);
            this.response.onResponse(errno, message, userInfo);
        } catch (JSONException e) {
            Log.e("BTAccount", "getAccountInfo : " + e.toString());
            this.response.onResponse("ERROR", e.toString(), null);
        }
    }
}
