/*
 * Confirms the dating-tag choice on the profile edit page. More than three picks are rejected with
 * a warning and nothing changes. Otherwise the picked names are joined for display, and each name
 * is matched against the full label list. The matched label objects become the text view's tag,
 * and the joined names become its text.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 在用户信息编辑页面 约会标签选择后监听 */
public class UserInfoDatingSelectResponse implements LogicMutiSelect.IMutiSelectResponse {
    public final UserInfoActivity activity;
    /**
     * Full list of label objects; each element is cast to AllLables.Lable, so it must hold only
     * those.
     */
    public final List labels;

    public UserInfoDatingSelectResponse(UserInfoActivity activity, List labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    // 在用户信息编辑页面 约会标签选择后监听，最多选3个
    @Override
    public void onConfirm(View view, List<String> selected) {
        // The test is strict, so exactly three picks still pass; four or more return before the
        // view is touched.
        if(selected.size() > 3){
            XToast.showWarning(String.format(activity.getString(R.string.str_max_select),"3"));
            return;
        }

        List<AllLables.Lable> labelsSelected = new ArrayList<>();
        String labelTextWrapper = "";
        AllLables.Lable label;
        for (int index = 0; index < selected.size(); ++index) {
            // Names are joined with 、 and none after the last, e.g. [A, B, C] gives A、B、C; an
            // empty selection leaves an empty string.
            labelTextWrapper += selected.get(index);
            if (index < selected.size() - 1) {
                labelTextWrapper += "、";
            }
            //通过点击的字符串，查找并添加label，添加的是Lable，而不是添加selected
            for(Iterator itLabel = labels.iterator(); itLabel.hasNext(); ){
                label = (AllLables.Lable) itLabel.next();
                if(label.getName().equals(selected.get(index))){
                    labelsSelected.add(label);
                    break;
                }
            }
        }


        // The tag holds label objects rather than the picked strings.
        activity.mDatingTv.setTag(labelsSelected);
        activity.mDatingTv.setText(labelTextWrapper);
    }
}
