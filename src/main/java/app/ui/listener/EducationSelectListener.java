/*
 * Puts the picked education option on the user-info screen; the clicked position indexes two
 * parallel lists, one giving the text view's tag and one its text.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

public class EducationSelectListener implements LogicMutiSelect.IMutiSelectResponse {

    public final UserInfoActivity activity;
    public final List tags;
    public final List labels;

    public EducationSelectListener(UserInfoActivity activity, List tags, List labels) {
        this.activity = activity;
        this.tags = tags;
        this.labels = labels;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Both lists must have an entry at pos, and labels entries must be CharSequence or the
        // cast throws.
        activity.mEducationTv.setTag(tags.get(pos));
        activity.mEducationTv.setText((CharSequence) labels.get(pos));
    }

    @Override
    public void onConfirm(View view, List<String> strings) {

    }

}
