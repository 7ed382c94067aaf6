/*
 * Handles the reply to a set-main-chat-person request. data.config is parsed into a
 * ChatAuthConfig, stored in the account's config map under userId, announced through LogicRongIM
 * and finally returned to the IResponse. With no data object nothing is stored and the caller gets
 * null. JSON errors give "ERROR" and network failures give "NONETWORK", both with null data.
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

public class SetMainChatPersonCallback extends HttpUtils.HttpCallback {
    public final BTAccount account;
    public final IResponse response;
    /**
     * Identifies whose config this reply carries; it is the key for both the cache entry and the
     * notification.
     */
    public final String userId;
    public SetMainChatPersonCallback(BTAccount account, IResponse response, String userId) {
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

            // Null when data has no config object; that value goes into fromJson as is.
            JSONObject jsonConfig = data.optJSONObject("config");

            ChatAuthConfig config = new ChatAuthConfig();
            config.fromJson(jsonConfig);

            BTAccount.getChatAuthConfigs(account).put(userId, config);
            LogicRongIM.getInstance().notifyChatAuthConfig(userId, config);

            response.onResponse(errno, message, config);
        } catch (JSONException e) {
            Log.e("BTAccount", "setMainChatPerson : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "setMainChatPerson : " + error);
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
