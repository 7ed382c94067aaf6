/*
 * Filters the area list as the user types. Each edit clears the activity's matched list and
 * refills it from the full list, then hands the result to the adapter, creating the adapter on
 * first use. In Chinese mode an area matches when the text is a substring of the pinyin of
 * cn_name, of cn_name itself or of its code. Otherwise us_name and its pinyin form are compared in
 * lower case, while code is still compared exactly as typed.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.adapter.AreaAdapter;
import com.dortavio.prinerix.uilogic.LogicLanguage;
import com.dortavio.prinerix.utils.Trans2PinYinUtil;


public class AreaSearchWatcher implements TextWatcher {

    private final AreaActivity activity;

    public AreaSearchWatcher(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing first means the list reflects only the current text; an empty query matches
        // every area because contains("") is always true.
        AreaActivity.getMatchedAreas(activity).clear();
        if (LogicLanguage.isChinese(activity)) {
            for (AreaData a : AreaActivity.getAllAreas(activity)) {
                if (Trans2PinYinUtil.trans2PinYin(a.getCn_name()).contains(editable.toString()) ||
                        a.getCn_name().contains(editable.toString()) ||
                        a.getCode().contains(editable.toString())) {
                    AreaActivity.getMatchedAreas(activity).add(a);
                }
            }
        } else {
            for (AreaData a : AreaActivity.getAllAreas(activity)) {
                if (Trans2PinYinUtil.trans2PinYin(a.getUs_name()).toLowerCase().contains(editable.toString().toLowerCase()) ||
                        a.getUs_name().toLowerCase().contains(editable.toString().toLowerCase()) ||
                        a.getCode().contains(editable.toString())) {
                    AreaActivity.getMatchedAreas(activity).add(a);
                }
            }
        }
        // The adapter is created here if it does not exist yet, so a search made before the list
        // was first shown still has somewhere to put its results.
        if (AreaActivity.getAdapter(activity) == null) {
            AreaActivity.setAdapter(activity, new AreaAdapter(activity, activity));
        }
        AreaActivity.getAdapter(activity).setData(AreaActivity.getMatchedAreas(activity),
                AreaActivity.getAreaCode(activity));
        AreaActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
