/*
 * Writes the chosen question into one of three fields on the registration screen. One class serves
 * all three dropdowns, and the view ID given at construction picks the field that receives
 * questionList's entry at the selected position.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.tlink.prinerix.R;

import java.util.List;

public class QuestionSelectListener implements LogicDropMenu.IDropdownResponse {

    private final RegisterInfoActivity activity;
    private final int questionViewId;
    private final List questionList;

    public QuestionSelectListener(RegisterInfoActivity activity, int questionViewId, List questionList) {
        this.activity = activity;
        this.questionViewId = questionViewId;
        this.questionList = questionList;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Any ID other than the three selectors leaves every field untouched, and each list entry
        // must be a CharSequence or the cast throws.
        if (this.questionViewId == R.id.tv_select_question1)
            activity.mQuestion1Et.setText((CharSequence) questionList.get(position));
        else if (this.questionViewId == R.id.tv_select_question2)
            activity.mQuestion2Et.setText((CharSequence) questionList.get(position));
        else if (this.questionViewId == R.id.tv_select_question3)
            activity.mQuestion3Et.setText((CharSequence) questionList.get(position));
    }
}
