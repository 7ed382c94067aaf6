/*
 * Shows who is sharing real-time location on the anonymous conversation page. The notification bar
 * is inflated on the first participant change and reused after that. Each change stores the
 * participant list on the page and sets the bar text for one self, one other or several sharers,
 * hiding the bar when nobody shares. An error hides the bar and drops the stored list.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.location.IRealTimeLocationStateListener;

import java.util.List;

/**
 * 描述： 会话位置共享监听器<br>
 */
public class ConversationLocationListener implements IRealTimeLocationStateListener {
    public final ConversationAnonymousFragment fragment;
    /**
     * Stays null until the first participant change inflates it.
     */
    public View notificationView;
    public TextView locationText;

    public ConversationLocationListener(ConversationAnonymousFragment conversationAnonymousFragment) {
        this.fragment = conversationAnonymousFragment;
    }

    @Override
    public void onErrorException() {
        // A detached page is left untouched.
        if (!fragment.isDetached()) {
            // notificationView can still be null here if no participant change came first.
            fragment.hideNotificationView(notificationView);
            if (ConversationAnonymousFragment.getLocationUsers(fragment) != null) {
                // The stored list is cleared first, and then the page's reference is set to null.
                ConversationAnonymousFragment.getLocationUsers(fragment).clear();
                ConversationAnonymousFragment.setLocationUsers(fragment, (List) null);
            }
        }
    }

    @Override
    public void onParticipantChanged(List<String> userList) {
        if (fragment.isDetached()) {
            return;
        }
        // The view is inflated only once, and its text view and click listener are set with it.
        // The click listener receives this object.
        if (notificationView == null) {
            notificationView = fragment.inflateNotificationView(R.layout.rc_notification_realtime_location);
            locationText = (TextView) notificationView.findViewById(R.id.real_time_location_text);
            notificationView.setOnClickListener(new AnonymousLocationShareClickListener(this));
        }
        // The list is stored before the null and size checks, so a null list is stored as well.
        ConversationAnonymousFragment.setLocationUsers(fragment, userList);
        if (userList != null) {
            if (userList.size() == 0) {
                fragment.hideNotificationView(notificationView);
            } else {
                // Example: a list holding only the current user gives the "you are sharing" text.
                // ["x"], where x is another user, formats that sharer's name. ["x","y","z"]
                // formats the count 3.
                if (userList.size() == 1 && userList.contains(RongIM.getInstance().getCurrentUserId())) {
                    locationText.setText(fragment.getResources().getString(R.string.rc_you_are_sharing_location));
                } else if (userList.size() == 1 && !userList.contains(RongIM.getInstance().getCurrentUserId())) {
                    String sharerName = ConversationAnonymousFragment.getSharerName(fragment, userList.get(0));
                    locationText.setText(String.format(fragment.getResources().getString(R.string.rc_other_is_sharing_location), sharerName));
                } else {
                    locationText.setText(String.format(fragment.getResources().getString(R.string.rc_others_are_sharing_location), userList.size()));
                }
                fragment.showNotificationView(notificationView);
            }
        } else {
            fragment.hideNotificationView(notificationView);
        }
    }
}
