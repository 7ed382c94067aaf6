/*
 * Click listener that calls dismiss on its POISearchDialog, closing the address search when the
 * attached view is tapped.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.POISearchDialog;

/**
 * 关闭地址选择窗口
 */
public class PoiSearchDismissListener implements View.OnClickListener {
    private final POISearchDialog dialog;

    public PoiSearchDismissListener(final POISearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
