/*
 * Shows the unread count on one message tab. A count of zero hides that tab's badge. Any other
 * count shows the badge and sets its margin, and if that tab is the one on screen, the activity
 * clears its unread status.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MessageActivity;

import io.rong.imlib.RongIMClient;

public class UnreadCountCallback extends RongIMClient.ResultCallback<Integer>
{
    public final MessageActivity activity;
    public final int tabIndex;

    public UnreadCountCallback(MessageActivity activity, int tabIndex)
    {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }


    @Override
    public void onSuccess(Integer count)
    {
        if (count == 0)
            activity.mTabLayout.hideMsg(tabIndex);
        else
        {
            activity.mTabLayout.showMsg(tabIndex, count);
            // Tab 2 gets a left margin of -20 and every other tab -10; all tabs get a bottom
            // margin of 5.
            activity.mTabLayout.setMsgMargin(tabIndex, (tabIndex == 2 ? -20f : -10f), 5f);
            if (activity.mViewPager.getCurrentItem() == tabIndex)
                activity.clearUnreadStatus(tabIndex);
        }
    }


    /**
     * On errors the badge keeps its current state.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {
    }
}
