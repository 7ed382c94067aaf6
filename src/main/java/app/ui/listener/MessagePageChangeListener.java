package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.dortavio.prinerix.ui.activity.MessageActivity;

/**
 * Refreshes the tab badges of the message screen when another page is shown; the page now on
 * screen has its unread state cleared by UnreadCountCallback.
 */
public class MessagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final MessageActivity activity;

    public MessagePageChangeListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.refreshAllUnreadCounts();
    }
}
