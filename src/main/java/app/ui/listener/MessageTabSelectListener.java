/*
 * Keeps the message screen's pager in step with its tab bar by moving the view pager to the
 * selected tab's position. Selecting the current tab again does nothing.
 */
package app.ui.listener;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dortavio.prinerix.ui.activity.MessageActivity;

public class MessageTabSelectListener implements OnTabSelectListener
{
    public final MessageActivity activity;

    public MessageTabSelectListener(MessageActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onTabSelect(int position)
    {
        activity.mViewPager.setCurrentItem(position);
    }


    @Override
    public void onTabReselect(int position)
    {
    }
}
