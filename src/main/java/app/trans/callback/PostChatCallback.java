/*
 * Loads one post chat. onSuccess builds a PostChat from the reply's data object, stamps it with
 * the requested chat id, caches it in the sweet's chat cache, notifies LogicRongIM and finally
 * passes it to the listener. Missing data gives null, bad JSON gives ERROR and a failed request
 * gives NONETWORK.
 */
package app.trans.callback;

import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class PostChatCallback extends HttpUtils.HttpCallback {
    public final BTSweet sweet;
    public final IResponse response;
    /**
     * The caller's chat id, used both as the cache key and as the id written onto the parsed chat.
     */
    public final String chatId;

    public PostChatCallback(BTSweet sweet, IResponse response, String chatId){
        this.sweet = sweet;
        this.response = response;
        this.chatId = chatId;
    }

    @Override
    public void onSuccess(Headers headers, String s) {
        try {
            JSONObject json = new JSONObject(s);
            String errno = json.optString("errno");
            String message = json.optString("message");
            JSONObject obj = json.optJSONObject("data");
            if (obj == null) {
                response.onResponse(errno, message, null);
                return;
            }
            PostChat chat = new PostChat();
            chat.fromJson(obj);
            // This runs after fromJson, so the requested id replaces whatever chat id the reply
            // carried, and the cached object matches its key.
            chat.setChat_id(chatId);

            // The cache is updated before notifyPostChat and the listener, so the entry is already
            // present when they are called.
            BTSweet.getChatCache(sweet).put(chatId, chat);

            LogicRongIM.getInstance().notifyPostChat(chatId, chat);

            response.onResponse(errno, message, chat);
        } catch (JSONException e) {
            Log.e("BTSweet", "getPostChat : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTSweet", "getPostChat : " + s);
        // Nothing is cached or notified when the request fails.
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
