/*
 * Click handler that closes the prompt window and requests chat authorization for the message's
 * target with privilege 1; the reply goes to an UnlockMessageResponseInner, which sends the unlock
 * text on success.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.uilogic.LogicRongIM;

import io.rong.imlib.model.Message;

public class UnlockRequestClickListener implements View.OnClickListener {
    public final LogicRongIM im;
    public final PromptWindow window;
    public final Message message;
    public final Context context;

    public UnlockRequestClickListener(LogicRongIM im, PromptWindow window, Message message, Context context) {
        this.im = im;
        this.window = window;
        this.message = message;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // The listener passes itself so the response can read its context and message when the
        // reply arrives.
        BTAccount.getInstance().fetchChatAuthWithPrivilege(message.getTargetId(),
                1,
                new UnlockMessageResponseInner(this));
    }
}
