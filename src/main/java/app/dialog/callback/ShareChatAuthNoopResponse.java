/*
 * Response handler for ChatAuthConfig replies whose onResponse does nothing, so any result,
 * message or data sent to it is dropped and the ShareDialog is left unchanged.
 */
package app.dialog.callback;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.dialog.ShareDialog;

public class ShareChatAuthNoopResponse implements IResponse<ChatAuthConfig> {
    private final ShareDialog dialog;

    public ShareChatAuthNoopResponse(final ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String result, String message, ChatAuthConfig data) {
    }
}
