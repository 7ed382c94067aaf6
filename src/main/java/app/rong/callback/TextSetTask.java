/*
 * Runnable that fills an auto-link text view with a message's text content.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.RongMessageItemProvider;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;

/**
 * Shows the message's text content in the text view.
 */
public class TextSetTask implements Runnable {
    public final RongMessageItemProvider provider;
    public final AutoLinkTextView view;
    public final UIMessage message;

    public TextSetTask(RongMessageItemProvider provider, AutoLinkTextView view, UIMessage message) {
        this.provider = provider;
        this.view = view;
        this.message = message;
    }

    public void run() {
        // The text is read when the task runs, not when it is built, so the message's content at
        // that moment is what gets shown.
        view.setText(message.getTextMessageContent());
    }
}
