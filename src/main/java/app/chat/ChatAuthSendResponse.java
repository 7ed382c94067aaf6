package app.chat;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imlib.model.Message;

/**
 * chat auth config remote response
 * sends the unlock request for {@link #message} once the response arrives
 */
public class ChatAuthSendResponse implements IResponse<ChatAuthConfig> {
    public final LogicRongIM im;
    public final Message message;

    public ChatAuthSendResponse(LogicRongIM im, Message message) {
        this.im = im;
        this.message = message;
    }

    @Override
    public void onResponse(String status, String errorMessage, ChatAuthConfig response) {

        // Sends the unlock request whatever the result. Status and error are not checked, so it
        // also runs after a failed fetch.
        im.sendUnlockRequest(message);
    }
}
