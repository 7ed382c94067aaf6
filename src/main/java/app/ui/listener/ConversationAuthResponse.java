/*
 * Handles the chat auth config reply by toasting the server message and then calling
 * onConversationReady, whatever the code says; the config object itself is not read.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class ConversationAuthResponse implements IResponse<ChatAuthConfig> {

    public final ConversationActivity activity;

    public ConversationAuthResponse(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, ChatAuthConfig authConfig) {
        XToast.showPlain(msg);
        activity.onConversationReady();
    }
}
