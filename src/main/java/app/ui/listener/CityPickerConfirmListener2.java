/*
 * Confirms the city picker dialog. It reads the selected cities and rejects an empty selection
 * with an error toast. Otherwise it writes the joined names into the user-info screen's city field
 * and closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.dialog.CityPickerDialog;
import com.dortavio.prinerix.ui.view.XToast;

import java.util.List;

public class CityPickerConfirmListener2 implements View.OnClickListener {

    public final UserInfoActivity activity;
    public final CityPickerDialog dialog;
    public final List cities;
    public CityPickerConfirmListener2(UserInfoActivity activity, CityPickerDialog dialog, List cities) {
        this.activity = activity;
        this.dialog = dialog;
        this.cities = cities;
    }

    @Override
    public void onClick(View view) {
        List<String> getcities = this.dialog.getSelectedCities();

        if (getcities == null || getcities.size() == 0) {
            XToast.showError("请选择城市");
            return;
        }

        String city = "";

        // A separator goes only between items, so the selections A, B and C become "A、B、C", and a
        // single selection has no separator.
        for (int i = 0; i < getcities.size(); i++) {
            city += getcities.get(i);
            if (i < getcities.size()-1) {
                city = city + "、";
            };
        }

        // The raw list is stored as the view's tag, so the selection itself is kept alongside the
        // joined display text.
        activity.mCityTv.setTag(getcities);
        activity.mCityTv.setText(city);

        dialog.dismiss();
    }

}
