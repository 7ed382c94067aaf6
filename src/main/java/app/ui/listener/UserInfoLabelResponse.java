/*
 * Records the liked-label choice in UserInfoActivity: the chosen label objects become the text
 * view's tag and their names its text. A single tap takes the item at that index from both lists,
 * so the two lists must line up by position. A confirmed multi-select allows at most five names.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoLabelResponse implements LogicMutiSelect.IMutiSelectResponse {

    private final UserInfoActivity activity;

    private final List list;
    private final List figureList;

    public UserInfoLabelResponse(UserInfoActivity activity, List list, List figureList) {

        this.activity = activity;
        this.list = list;
        this.figureList = figureList;
    }

    @Override
    public void onItemClick(View view, int position) {

        List<Object> records = new ArrayList<>();
        records.add(list.get(position));
        activity.mLikeTv.setTag(records);
        activity.mLikeTv.setText((CharSequence) figureList.get(position));
    }

    //获取popup选择的信息
    @Override
    public void onConfirm(View view, List<String> names) {

        // Six or more names show a caution with the limit 5 and keep the earlier tag and text.
        if (names.size() > 5) {
            XToast.showCaution(String.format(activity.getString(R.string.str_max_select), "5"));
            return;
        }

        String label = "";
        List<Object> records = new ArrayList<>();

        // Names are joined with "、", so A, B and C give "A、B、C". Each name adds the first label
        // whose name equals it, and an unmatched name appears only in the text.
        for (int j = 0; j < names.size(); j++) {
            label += names.get(j);
            if (j < names.size() - 1) {
                label += "、";
            }
            for (Object object : list) {
                AllLables.Lable lable = (AllLables.Lable) object;
                if (lable.getName().equals(names.get(j))) {
                    records.add(lable);
                    break;
                }
            }
        }

        activity.mLikeTv.setTag(records);
        activity.mLikeTv.setText(label);
    }
}
