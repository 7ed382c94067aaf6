/*
 * Shows up to three questions in SCUserQuestionsActivity from a server reply. On success all three
 * rows are hidden first. Each question is then routed by its question code to row 1, 2 or 3, which
 * is made visible with the question text, and the question id is stored as the tag of that row's
 * input field. A failed reply leaves the rows as they were.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCQuestion;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;

import java.util.List;

public class SCQuestionsResponse implements IResponse<List<SCQuestion>> {

    private final SCUserQuestionsActivity activity;

    public SCQuestionsResponse(SCUserQuestionsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, List<SCQuestion> value) {

        if (activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            // Because all rows are hidden first, a row stays hidden when no returned question
            // carries its code, and a null list hides all three.
            activity.mQuestion1Rl.setVisibility(View.GONE);
            activity.mQuestion2Rl.setVisibility(View.GONE);
            activity.mQuestion3Rl.setVisibility(View.GONE);

            if (value != null) {
                for (int i = 0; i < value.size(); i++) {

                    SCQuestion question = value.get(i);
                    if (question != null) {

                        // Codes outside 1 to 3 are ignored. If two questions share a code, the
                        // later one overwrites that row.
                        int code = question.getQuestion_code();
                        if (code == 1) {
                            activity.mQuestion1Rl.setVisibility(View.VISIBLE);
                            activity.mQuestion1Tv.setText(question.getQuestion());
                            activity.mQuestion1Et.setTag(question.getQuestion_id());
                        } else if (code == 2) {
                            activity.mQuestion2Rl.setVisibility(View.VISIBLE);
                            activity.mQuestion2Tv.setText(question.getQuestion());
                            activity.mQuestion2Et.setTag(question.getQuestion_id());
                        } else if (code == 3) {
                            activity.mQuestion3Rl.setVisibility(View.VISIBLE);
                            activity.mQuestion3Tv.setText(question.getQuestion());
                            activity.mQuestion3Et.setTag(question.getQuestion_id());
                        }
                    }
                }
            }
        }
    }
}
