package app.ui.listener3;

import android.view.View;

/**
 * Tap on the real-time location bar of an anonymous chat. Anonymous chats offer no location
 * screen, so the tap hides the bar.
 */
public class AnonymousLocationShareClickListener implements View.OnClickListener {
    public final ConversationLocationListener owner;

    public AnonymousLocationShareClickListener(ConversationLocationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.hideNotificationView(owner.notificationView);
    }
}
