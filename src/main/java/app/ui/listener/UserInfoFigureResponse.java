/*
 * Records the liked-figure choice in UserInfoActivity, keeping the chosen label objects as the
 * text view's tag and their names as its text. A single tap picks the item at that position,
 * reading list and figureList at the same index. A confirmed multi-select is limited to one name.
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

public class UserInfoFigureResponse implements LogicMutiSelect.IMutiSelectResponse {

    private final UserInfoActivity activity;

    private final List list;
    private final List figureList;

    public UserInfoFigureResponse(UserInfoActivity activity, List list, List figureList) {

        this.activity = activity;
        this.list = list;
        this.figureList = figureList;
    }

    @Override
    public void onItemClick(View view, int position) {

        List<Object> records = new ArrayList<>();
        records.add(list.get(position));
        activity.mLikeFigureTv.setTag(records);
        activity.mLikeFigureTv.setText((CharSequence) figureList.get(position));
    }

    //获取popup选择的信息
    @Override
    public void onConfirm(View view, List<String> names) {

        // With more than one name it shows a caution with the limit 1 and leaves the current tag
        // and text unchanged.
        if (names.size() > 1) {
            XToast.showCaution(String.format(activity.getString(R.string.str_max_select), "1"));
            return;
        }

        String label = "";
        List<Object> records = new ArrayList<>();

        for (int j = 0; j < names.size(); j++) {
            label += names.get(j);
            if (j < names.size() - 1) {
                label += "、";
            }
            // Each name is matched to the first label with an equal name. A name with no match
            // still appears in the text but adds nothing to the tag.
            for (Object object : list) {
                AllLables.Lable lable = (AllLables.Lable) object;
                if (lable.getName().equals(names.get(j))) {
                    records.add(lable);
                    break;
                }
            }
        }

        activity.mLikeFigureTv.setTag(records);
        activity.mLikeFigureTv.setText(label);
    }
}
