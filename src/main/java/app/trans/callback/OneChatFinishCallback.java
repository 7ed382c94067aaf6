/*
 * Handles the reply to a one-chat-finish request by reading data.config into a ChatAuthConfig. The
 * config is cached in the account's map under userId, announced through LogicRongIM and then
 * returned to the IResponse. Without a data object the caller gets null and nothing is cached. Bad
 * JSON yields "ERROR" and a transport failure yields "NONETWORK".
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

public class OneChatFinishCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    public final String userId;
    public OneChatFinishCallback(BTAccount account, IResponse response, String userId) {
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

            // Yields null when data lacks a config object; that value goes to fromJson as is.
            JSONObject jsonConfig = data.optJSONObject("config");

            ChatAuthConfig config = new ChatAuthConfig();
            config.fromJson(jsonConfig);

            // The map is updated before the notification and the response, so both run after the
            // new config is in place.
            BTAccount.getChatAuthConfigs(account).put(userId, config);
            LogicRongIM.getInstance().notifyChatAuthConfig(userId, config);

            response.onResponse(errno, message, config);
        } catch (JSONException e) {
            Log.e("BTAccount", "oneChatFinish : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "oneChatFinish : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
