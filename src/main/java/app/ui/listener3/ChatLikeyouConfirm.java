package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.fragment.ChatFragment;

/**
 * OK button of the likes-you prompt: closes the prompt.
 */
public class ChatLikeyouConfirm implements View.OnClickListener {
    public final ChatFragment fragment;
    public final PromptWindow window;

    public ChatLikeyouConfirm(ChatFragment fragment, PromptWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
