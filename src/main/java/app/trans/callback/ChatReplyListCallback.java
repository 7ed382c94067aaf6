/*
 * Turns a reply listing chat replies into PostChat objects, returns them to the listener and
 * records each one that has a chat id in the sweet's chat cache. The list and the cache are built
 * in one pass, and the cache is complete before the listener is called. A reply without a data
 * array gives null, and a parse error gives ERROR.
 */
package app.trans.callback;

import android.text.TextUtils;
import android.util.Log;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatReplyListCallback extends HttpUtils.HttpCallback {
    /**
     * Gives access to the chat cache and to the Context used in onError.
     */
    public final BTSweet sweet;
    public final IResponse response;

    public ChatReplyListCallback(BTSweet sweet, IResponse response){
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
            if (objs == null) {
                response.onResponse(errno, message, null);
                return;
            }
            List<PostChat> chats = new ArrayList<>();
            for (int i = 0; i < objs.length(); ++i) {
                JSONObject obj = objs.getJSONObject(i);
                if (obj == null) {
                    continue;
                }
                PostChat chat = new PostChat();
                chat.fromJson(obj);
                chats.add(chat);

                // Chats without a chat id are returned but not cached, because the cache is keyed
                // by that id.
                if (!TextUtils.isEmpty(chat.getChat_id())) {
                    BTSweet.getChatCache(sweet).put(chat.getChat_id(), chat);
                }
            }
            response.onResponse(errno, message, chats);
        } catch (JSONException e) {
            // Chats cached earlier in the loop remain cached after a failure partway through.
            Log.e("BTSweet", "getReplys : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String s) {
        Log.e("BTSweet", "getReplys : " + s);
        // A failed request reports NONETWORK with the localized text and changes no cache.
        response.onResponse("NONETWORK", BTSweet.getContext(sweet).getString(R.string.str_no_network), null);
    }
}
