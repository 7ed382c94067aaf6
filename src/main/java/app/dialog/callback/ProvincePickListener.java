/*
 * Options picker listener for POISearchDialog that reads the chosen city name from the nested city
 * lists, shows it, clears the search input and stores it as the dialog's city.
 */
package app.dialog.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;

import java.util.ArrayList;

/**
 * 城市地区选择
 */
public class ProvincePickListener implements OnOptionsSelectListener {
    private final POISearchDialog dialog;
    private final ArrayList provinces;
    private final ArrayList cities;

    /**
     * provinces holds ProvinceBean items; cities holds one list of city name strings per province,
     * at the same index.
     */
    public ProvincePickListener(final POISearchDialog dialog, final ArrayList provinces, final ArrayList cities) {
        this.dialog = dialog;
        this.provinces = provinces;
        this.cities = cities;
    }


    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = "";
        if(provinces.size() > 0){
            ((ProvinceBean)provinces.get(options1)).getPickerViewText();
        }
        // With no cities for the chosen province tx stays empty, blanking the label and the city;
        // e.g. options1 2 and options2 0 take the first city of the third province.
        if(cities.size() > 0 && ((ArrayList)cities.get(options1)).size() > 0){
            tx = (String)((ArrayList)cities.get(options1)).get(options2);
        }
        POISearchDialog.getCityText(dialog).setText(tx);
        // Emptying the search box drops the previous keyword when the city changes.
        POISearchDialog.getSearchInput(dialog).setText("");
        dialog.city = tx;
    }
}
