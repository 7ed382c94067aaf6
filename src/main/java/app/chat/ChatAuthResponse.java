/*
 * IResponse handler for a ChatAuthConfig request; onResponse has an empty body, so the URL,
 * message and config it receives are discarded.
 */
package app.chat;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.uilogic.LogicRongIM;

public class ChatAuthResponse implements IResponse<ChatAuthConfig> {
    public final LogicRongIM im;

    public ChatAuthResponse(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public void onResponse(String url, String message, ChatAuthConfig config) {
    }
}
