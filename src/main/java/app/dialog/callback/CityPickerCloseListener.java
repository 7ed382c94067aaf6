/*
 * Click listener that closes its CityPickerDialog by calling dismiss and does nothing else with
 * the clicked view.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.CityPickerDialog;

/**
 * 关闭地址选择窗口
 */
public class CityPickerCloseListener implements View.OnClickListener {
    private final CityPickerDialog dialog;

    public CityPickerCloseListener(final CityPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
