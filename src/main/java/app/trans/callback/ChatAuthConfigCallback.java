/*
 * Handles the reply to a chat-auth-config request for one userId. The data object becomes a
 * ChatAuthConfig, which is stored in the account's config map under that userId, pushed to
 * LogicRongIM, and finally passed to the IResponse. A missing data object, bad JSON and network
 * errors end early with null data, and with errno taken from the reply, "ERROR" or "NONETWORK"
 * respectively.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatAuthConfigCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    /**
     * Key under which the parsed config is cached and announced; a later reply for the same userId
     * replaces the earlier entry.
     */
    public final String userId;
    public ChatAuthConfigCallback(BTAccount account, IResponse response, String userId) {
        this.account = account;
        this.response = response;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Headers headers, String result) {
        try {
            JSONObject json = new JSONObject(result);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                response.onResponse(errno, message, null);
                return;
            }
            ChatAuthConfig config = new ChatAuthConfig();
            config.fromJson(data);

            // The cache is updated first, then LogicRongIM is notified, then the caller gets its
            // response, so whatever runs next already finds config in the map.
            BTAccount.getChatAuthConfigs(account).put(userId, config);
            LogicRongIM.getInstance().notifyChatAuthConfig(userId, config);

            response.onResponse(errno, message, config);
        } catch (JSONException e) {
            Log.e("BTAccount", "getChatAuthConfig : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "getChatAuthConfig : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
