/*
 * Shows the search fragment's filter icon on every pager page except the first, hiding it at
 * position 0; the scroll state and offset callbacks are left empty.
 */
package app.ui.listener3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dortavio.prinerix.ui.fragment.SearchFragment;

public class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
	final SearchFragment searchFragment;

	public SearchPageChangeListener(SearchFragment fragment) {
		this.searchFragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			searchFragment.mFilterIv.setVisibility(View.GONE);
		}
		else {
			searchFragment.mFilterIv.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Required by the interface; scrolling does not affect the icon.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
}
