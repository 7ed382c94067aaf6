/*
 * Handles confirmation of a multi-select dialog of label names for the user info screen. A
 * selection of up to three names is written to the activity's mFigureTv. Its visible text is the
 * names joined in order, and its tag holds the matching label objects from the list given at
 * construction.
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

public class LabelSelectResponse implements LogicMutiSelect.IMutiSelectResponse {

    private final UserInfoActivity activity;
    private final List labels;

    public LabelSelectResponse(UserInfoActivity activity, List labels) {
        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public void onConfirm(View parent, List<String> texts) {
        // More than three names shows a caution naming the limit and leaves mFigureTv unchanged.
        if(texts.size() > 3) {
            XToast.showCaution(String.format(activity.getString(R.string.str_max_select), "3"));
            return;
        }

        List figures = new ArrayList<>();
        String figureText = "";
        for (int i = 0; i < texts.size(); i++) {
            figureText += texts.get(i);
            // The separator goes only between names, so [a, b, c] becomes "a、b、c". An empty
            // selection gives an empty text and an empty tag list.
            if(i < texts.size() - 1) figureText += "、";
            // Only the first label whose name equals the text is added. A name with no match still
            // appears in the text but adds nothing to the tag.
            for (AllLables.Lable label : (List<AllLables.Lable>)this.labels) {
                if(label.getName().equals(texts.get(i))) {
                    figures.add(label);
                    break;
                }
            }
        }
        activity.mFigureTv.setTag(figures);
        activity.mFigureTv.setText(figureText);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
