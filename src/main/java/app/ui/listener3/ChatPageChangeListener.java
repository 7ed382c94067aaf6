package app.ui.listener3;

import androidx.viewpager.widget.ViewPager;

import com.dortavio.prinerix.ui.fragment.ChatFragment;

/**
 * Keeps the tab layout and the current tab in step with the view pager.
 */
public class ChatPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ChatFragment fragment;

    public ChatPageChangeListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ChatFragment.setCurrentTab(fragment, position);
        fragment.mTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
