/*
 * Shows the auth text view only while the first page of the media pager is selected; the scroll
 * callbacks do nothing.
 */
package app.ui.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dortavio.prinerix.ui.activity.MediaActivity;

public class MediaPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MediaActivity activity;

    public MediaPageChangeListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int poi) {
        // Any index other than 0 hides the view with GONE, so it takes no layout space.
        if (poi == 0) {
            activity.mAuthTv.setVisibility(View.VISIBLE);
        } else {
            activity.mAuthTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
