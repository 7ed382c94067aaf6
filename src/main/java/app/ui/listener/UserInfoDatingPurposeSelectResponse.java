/*
 * Applies a confirmed multi-select of dating purposes to the user info screen. It joins the chosen
 * names into one display string and gathers the matching label objects from the list given at
 * construction. It then sets the text and, as the view's tag, the label list on the dating purpose
 * text view.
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

public class UserInfoDatingPurposeSelectResponse implements LogicMutiSelect.IMutiSelectResponse {

    public final UserInfoActivity activity;
    /**
     * Raw list of label items; the loop below casts it to look up labels by name.
     */
    public final List labels;

    public UserInfoDatingPurposeSelectResponse(UserInfoActivity activity, List labels) {
        this.activity = activity;
        this.labels = labels;
    }

    /**
     * Item clicks are ignored; only a confirmed selection changes the view.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onConfirm(View piv, List<String> selects) {
        // More than five choices are refused with a caution toast, and the view is left unchanged.
        if (selects.size() > 5) {
            XToast.showCaution(String.format(activity.getString(R.string.str_max_select), "6"));
        } else {
            String txt = "";
            List labelbeans = new ArrayList();
            // For ["A","B"] the text becomes A, the escaped separator, then B, with no separator
            // at the end. An empty selection yields empty text and an empty tag list.
            for (int i = 0; i < selects.size(); i++) {
                txt += selects.get(i);
                if (i < selects.size() - 1) {
                    txt += "\u3001";
                }
                // Each name takes only the first label with an equal name. A name with no match
                // still shows in the text but adds no label.
                for (AllLables.Lable label : (List<AllLables.Lable>) labels) {
                    if (label.getName().equals(selects.get(i))) {
                        labelbeans.add(label);
                        break;
                    }
                }
            }
            activity.mDatingPurposeTv.setTag(labelbeans);
            activity.mDatingPurposeTv.setText(txt);
        }
    }
}
