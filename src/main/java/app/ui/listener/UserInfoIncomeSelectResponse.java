/*
 * Applies a monthly income pick on the profile edit page. The clicked position indexes two
 * parallel lists, storing the tags entry as the view tag and showing the labels entry as text;
 * confirm does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

/** 在用户信息编辑页面 月收入选中监听*/
public class UserInfoIncomeSelectResponse implements LogicMutiSelect.IMutiSelectResponse {
    public final UserInfoActivity activity;
    /**
     * tags and labels must match the picker's items in length and order; each labels entry is cast
     * to CharSequence.
     */
    public final List tags;
    public final List labels;

    public UserInfoIncomeSelectResponse(UserInfoActivity activity, List tags, List labels) {
        this.activity = activity;
        this.tags = tags;
        this.labels = labels;
    }

    //在用户信息编辑页面 月收入选中监听
    @Override
    public void onItemClick(View view, int position) {
        activity.mIncomeTv.setTag(tags.get(position));
        activity.mIncomeTv.setText((CharSequence) labels.get(position));
    }

    @Override
    public void onConfirm(View view, List<String> selected) {

    }
}
