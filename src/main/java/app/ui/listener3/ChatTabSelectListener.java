/*
 * Links the tab strip to the fragment's view pager so that picking a tab shows the page at the
 * same index.
 */
package app.ui.listener3;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dortavio.prinerix.ui.fragment.ChatFragment;

public class ChatTabSelectListener implements OnTabSelectListener {
    public final ChatFragment fragment;

    public ChatTabSelectListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty, so calls to onTabReselect do not move the pager.
     */
    @Override
    public void onTabReselect(int position) {
    }

    /**
     * The tab position is passed unchanged as the pager item, so tab order must match page order.
     */
    @Override
    public void onTabSelect(int position) {
        fragment.mViewPager.setCurrentItem(position);
    }
}
