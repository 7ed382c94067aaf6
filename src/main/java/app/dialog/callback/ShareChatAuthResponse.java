/*
 * Response handler tied to a ShareDialog whose onResponse body is empty; every ChatAuthConfig
 * reply passed to it, success or failure, leaves the dialog untouched.
 */
package app.dialog.callback;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.ui.dialog.ShareDialog;

public class ShareChatAuthResponse implements IResponse<ChatAuthConfig> {
    private final ShareDialog dialog;

    public ShareChatAuthResponse(final ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String result, String message, ChatAuthConfig data) {
    }
}
