/*
 * Switches the chat title bar's background as the collapsing app bar scrolls, by comparing the
 * absolute vertical offset against a pixel threshold from UtilSystem.dp2px(…, 20.0F). The fragment
 * keeps the last stored offset, read with getCurrentTab and written with setCurrentTab, so the
 * background changes only when the offset crosses the threshold in either direction.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

public class ChatOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ChatFragment fragment;

    public ChatOffsetListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int height = UtilSystem.dp2px(fragment.getActivity(), 20.0F);
        // The branch is chosen by the previous offset. With a threshold of 40, a stored 50
        // followed by a new offset of -30 stores 30 and turns the bar transparent. A stored 30
        // followed by -50 stores 50 and turns it white.
        if (ChatFragment.getCurrentTab(fragment) >= height) {
            ChatFragment.setCurrentTab(fragment, Math.abs(verticalOffset));
            // Scrolled back under the threshold: make the title bar transparent
            if (ChatFragment.getCurrentTab(fragment) < height) {
                fragment.mTitleRl.setBackgroundResource(R.drawable.transparent);
            }

        } else {
            ChatFragment.setCurrentTab(fragment, Math.abs(verticalOffset));
            // Scrolled past the threshold: give the title bar a white background
            if (ChatFragment.getCurrentTab(fragment) >= height) {
                fragment.mTitleRl.setBackgroundColor(
                        fragment.getResources().getColor(R.color.colorWhite));
            }
        }
    }
}
