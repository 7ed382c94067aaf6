/*
 * Confirms the city picker. The selected city names are joined with "、" for display, the list
 * itself is kept as the view's tag, and then the dialog is closed.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.dialog.CityPickerDialog;

import java.util.List;

/**
 * RegisterInfoActivity -> 城市选择器确认事件。
 */
public class CityPickerConfirmListener implements View.OnClickListener {
    public final CityPickerDialog dialog;
    public final RegisterInfoActivity activity;

    public CityPickerConfirmListener(RegisterInfoActivity activity, CityPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        List<String> cityList = dialog.getSelectedCities();
        String city = "";
        // The separator goes only between items, so ["A", "B", "C"] gives "A、B、C" and an empty
        // selection gives an empty string.
        for (int i = 0; i < cityList.size(); i++) {
            city += cityList.get(i);
            if (i < cityList.size() - 1) {
                city += "、";
            }
        }
        activity.mCityTv.setTag(cityList);
        activity.mCityTv.setText(city);
        dialog.dismiss();
    }
}
