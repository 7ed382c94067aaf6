/*
 * Writes the city chosen in a two-level picker into the filter dialog's city field. The picker
 * reports indexes, and cities holds one city list per province, indexed like provinces.
 */
package app.dialog.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.dialog.FilterDialog;

import java.util.ArrayList;

public class FilterDialogOptionsListener implements OnOptionsSelectListener
{
    public final FilterDialog dialog;
    public final ArrayList provinces;
    public final ArrayList cities;

    public FilterDialogOptionsListener(FilterDialog dialog , ArrayList provinces, ArrayList cities)
    {
        this.dialog=dialog;
        this.provinces=provinces;
        this.cities=cities;
    }

    @Override
    public void onOptionsSelect(int option1 , int option2 , int option3 , View view)
    {
        // The city is cities[option1][option2], so option1 2 and option2 0 give the first city of
        // the third province's list. An empty outer or inner list gives "", which clears the
        // field.
        String city;
        if(provinces.size()>0)
            ((ProvinceBean)provinces.get(option1)).getPickerViewText();
        if(cities.size()>0 && ((ArrayList)cities.get(option1)).size()>0)
            city=(String)((ArrayList)cities.get(option1)).get(option2);
        else city="";
        FilterDialog.getCityValue(dialog).setText(city);
    }
}
