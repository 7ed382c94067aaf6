/*
 * Receives the picker's selection in HomeFragment and sets the fragment's city title. The cities
 * list is indexed by province position, and each entry holds that province's city names. So
 * options1 picks the province entry and options2 the city within it.
 */
package app.ui.listener3;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.fragment.HomeFragment;

import java.util.ArrayList;

public class RegionSelectListener implements OnOptionsSelectListener {

    public final HomeFragment fragment;
    public final ArrayList provinces;
    public final ArrayList cities;

    public RegionSelectListener(HomeFragment fragment, ArrayList provinces, ArrayList cities) {
        this.fragment = fragment;
        this.provinces = provinces;
        this.cities = cities;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        if (provinces.size() > 0)
            ((ProvinceBean)provinces.get(options1)).getPickerViewText();

        String city = "";
        // Falls back to an empty title when no cities were loaded or the chosen province has none;
        // for example, options1 = 3 with an empty list at cities[3] leaves city empty.
        if (cities.size() > 0 && ((ArrayList)cities.get(options1)).size() > 0)
            city = (String) ((ArrayList)cities.get(options1)).get(options2);
        fragment.updateCityTitle(city);
    }

}
