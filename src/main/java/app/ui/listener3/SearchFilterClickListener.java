/*
 * Guards taps with a shared double-tap check instead of a debouncing base class.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.SearchFragment;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Filter icon of the search page: opens the filter sheet.
 */
public class SearchFilterClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchFilterClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A tap judged too close to the previous one is dropped, so the filter sheet does not open
        // twice.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        fragment.onFilter();
    }
}
