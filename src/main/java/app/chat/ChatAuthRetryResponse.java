package app.chat;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imlib.model.Message;

/**
 * response of update auth config response
 * shows the free count prompt for the message once the response arrives
 */
public class ChatAuthRetryResponse implements IResponse<ChatAuthConfig> {

    public final LogicRongIM im;
    public final Message message;

    public ChatAuthRetryResponse(LogicRongIM im, Message message) {
        this.im = im;
        this.message = message;
    }

    @Override
    public void onResponse(String status, String errorMessage, ChatAuthConfig response) {

        // Shows the free-count prompt whatever the result. Status and error are not checked, so it
        // also runs after a failed fetch.
        im.showFreeCntPrompt(message);
    }
}
