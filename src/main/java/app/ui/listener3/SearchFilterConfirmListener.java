package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDialog;
import com.dortavio.prinerix.ui.fragment.SearchFragment;

/**
 * OK button of the filter sheet: the chosen filter goes to the search page and the sheet closes.
 */
public class SearchFilterConfirmListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final FilterDialog dialog;

    public SearchFilterConfirmListener(SearchFragment fragment, FilterDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.applyFilter(dialog.getTabType(), dialog.getCityName(), dialog.getIwantCodes(), dialog.getAgeRange(), dialog.getLikeCodes());
        dialog.dismiss();
    }
}
