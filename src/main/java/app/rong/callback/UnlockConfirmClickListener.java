/*
 * Confirms an unlock prompt: it closes the prompt window, then requests chat authorisation for the
 * message's target, passing 1. The response goes to an UnlockResponseHandler that keeps a
 * reference to this listener.
 */
package app.rong.callback;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.component.RongUnlockItemProvider;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

import io.rong.imkit.model.UIMessage;

public class UnlockConfirmClickListener implements View.OnClickListener {
    public final RongUnlockItemProvider provider;
    public final UIMessage message;
    public final PromptWindow window;
    public final Context context;

    public UnlockConfirmClickListener(RongUnlockItemProvider provider, PromptWindow window, UIMessage message, Context context) {
        this.provider = provider;
        this.window = window;
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // The handler reads the context and message from this listener when the response arrives.
        BTAccount.getInstance().requestChatAuth(message.getTargetId(), 1, new UnlockResponseHandler(this));
    }
}
