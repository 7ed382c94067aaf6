/*
 * Click listener that passes its POISearchDialog to the static openCityPicker, so a tap brings up
 * city selection without closing the search dialog.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.POISearchDialog;

/**
 * 选择城市
 */
public class PoiSearchConfirmListener implements View.OnClickListener {
    private final POISearchDialog dialog;

    public PoiSearchConfirmListener(final POISearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        POISearchDialog.openCityPicker(dialog);
    }
}
