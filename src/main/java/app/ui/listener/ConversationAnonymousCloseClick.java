/*
 * Click handler that finishes the anonymous conversation activity passed to its constructor, which
 * closes that screen when the bound view is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;

public class ConversationAnonymousCloseClick implements View.OnClickListener {
    public final ConversationAnonymousActivity activity;

    public ConversationAnonymousCloseClick(ConversationAnonymousActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
