/*
 * Handles the reply to a lock-chat request for one user. It parses the envelope, builds a
 * ChatAuthConfig from data.config, caches it for that user in the account's chat-auth map,
 * notifies LogicRongIM and then hands the config to the caller. Failures skip both the cache and
 * the notification and pass a null payload: "ERROR" for unparseable JSON, "NONETWORK" for
 * transport errors.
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

public class AskLockChatCallback extends HttpUtils.HttpCallback {

    public final BTAccount account;
    public final IResponse response;
    /**
     * Holds the user id given to the constructor; the parsed config is cached and announced under
     * this key.
     */
    public final String configKey;

    public AskLockChatCallback(BTAccount account, IResponse response, String userId) {
        this.account = account;
        this.response = response;
        this.configKey = userId;
    }

    @Override
    public void onSuccess(Headers headers, String rawData) {
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String errno = jsonObject.optString("errno");
            String errmsg = jsonObject.optString("message");
            JSONObject jsonObjData = jsonObject.optJSONObject("data");

            if (jsonObjData == null) {
                response.onResponse(errno, errmsg, null);
            } else {
                // "config" is read with optJSONObject, so a missing or non-object value reaches
                // fromJson as null.
                JSONObject jsonObjInfo = jsonObjData.optJSONObject("config");

                ChatAuthConfig chatAuthConfig = new ChatAuthConfig();
                chatAuthConfig.fromJson(jsonObjInfo);

                // The config is stored before the notification and the callback, so anything that
                // reads the map from them already sees it. A later reply for the same user
                // replaces the entry.
                BTAccount.getChatAuthConfigs(account).put(configKey, chatAuthConfig);
                LogicRongIM.getInstance().notifyChatAuthConfig(configKey, chatAuthConfig);

                response.onResponse(errno, errmsg, chatAuthConfig);
            }
        } catch (JSONException e) {
            Log.e("BTAccount", "askForLockChat : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String error) {
        Log.e("BTAccount", "askForLockChat : " + error);
        // The transport error text is only logged; the caller gets "NONETWORK" and the no-network
        // string from the account's Context.
        response.onResponse("NONETWORK", BTAccount.getContext(account).getString(R.string.str_no_network), null);
    }
}
