/*
 * Applies a choice from the question drop menu to one of three question fields on the registration
 * screen, chosen by the id stored in the parent response.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.tlink.prinerix.R;

import java.util.List;

public class QuestionSelectResponse implements LogicDropMenu.IDropdownResponse {
    public final QuestionsLoadedResponse parent;
    public final List questions;

    public QuestionSelectResponse(QuestionsLoadedResponse parent, List questions) {
        this.parent = parent;
        this.questions = questions;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // The parent's position holds a view id; if it matches none of the three selectors, the
        // choice is dropped.
        if (parent.position == R.id.tv_select_question1) {
            parent.activity.mQuestion1Et.setText((CharSequence) questions.get(position));
        } else if (parent.position == R.id.tv_select_question2) {
            parent.activity.mQuestion2Et.setText((CharSequence) questions.get(position));
        } else if (parent.position == R.id.tv_select_question3) {
            parent.activity.mQuestion3Et.setText((CharSequence) questions.get(position));
        }
    }
}
