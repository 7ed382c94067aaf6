/*
 * Receives the options picked in the home-town picker and shows the chosen city in the user-info
 * screen's home-town field.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

import java.util.ArrayList;

public class HomeTownPickerListener implements OnOptionsSelectListener {

    public final UserInfoActivity activity;
    public final ArrayList provinces;
    public final ArrayList cities;
    public HomeTownPickerListener(UserInfoActivity activity, ArrayList provinces, ArrayList cities) {
        this.activity = activity;
        this.provinces = provinces;
        this.cities = cities;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String province = "";
        String city = "";

        // options1 indexes the province list and also the outer list of per-province city lists,
        // and options2 picks within that inner list. For example, options1 = 2 and options2 = 0
        // give the first city of the third province. An empty list leaves the text empty, and
        // options3 is ignored.
        if (provinces.size() > 0) {
            //返回的分别是三个级别的选中位置
            ProvinceBean bean = (ProvinceBean) provinces.get(options1);
            province = bean.getPickerViewText();
        }

        if (cities.size() > 0
                && ((ArrayList) cities.get(options1)).size() > 0) {
            city = (String) ((ArrayList) cities.get(options1)).get(options2);
        }

        activity.mHomeTownTv.setText(city);
    }
}
