/*
 * Handles the reply to an unlock-chat-auth request by turning data.config into a ChatAuthConfig.
 * The config is cached in the account's map under userId, announced via LogicRongIM and passed to
 * the IResponse. A missing data object means nothing is cached and null is passed. Invalid JSON
 * gives "ERROR" and a failed request gives "NONETWORK", each with null data.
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

public class UnlockChatAuthCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    /**
     * Key for the cache entry and the notification; it comes from the caller, not from the reply.
     */
    public final String userId;
    public UnlockChatAuthCallback(BTAccount account, IResponse response, String userId) {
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

            JSONObject jsonConfig = data.optJSONObject("config");

            ChatAuthConfig config = new ChatAuthConfig();
            config.fromJson(jsonConfig);

            // The config is stored before notifying and responding, so both already find it in the
            // map.
            BTAccount.getChatAuthConfigs(account).put(userId, config);
            LogicRongIM.getInstance().notifyChatAuthConfig(userId, config);

            response.onResponse(errno, message, config);
        } catch (JSONException e) {
            Log.e("BTAccount", "unlockChatAuth : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "unlockChatAuth : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
