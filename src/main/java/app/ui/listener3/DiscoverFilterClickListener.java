/*
 * On confirm, copies the filter dialog's gender and age pair into the discover fragment when
 * anything differs, resets the card position and reloads the first page. The dialog is dismissed
 * in every case.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;

import java.util.List;

public class DiscoverFilterClickListener implements View.OnClickListener {
	final DiscoverFragment discoverFragment;
	final FilterDiscoverDialog filterDialog;

	public DiscoverFilterClickListener(DiscoverFragment fragment, FilterDiscoverDialog filterDialog) {
		this.discoverFragment = fragment;
		this.filterDialog = filterDialog;
	}

	@Override
	public void onClick(View view) {
		List<Integer> ages = filterDialog.getSelectedAges();
		// Reload only when the filter actually changed
		if (discoverFragment.genderFilter != filterDialog.getSelectedSex() || discoverFragment.filterIds == null || discoverFragment.filterIds.get(0).intValue() != ages.get(0).intValue() || discoverFragment.filterIds.get(1).intValue() != ages.get(1).intValue()) {
			discoverFragment.genderFilter = filterDialog.getSelectedSex();
			discoverFragment.filterIds = ages;
			discoverFragment.cardPosition = 0;
			discoverFragment.reloadFirstPage();
		}
		filterDialog.dismiss();
	}
}
