/*
 * Shows up to three loaded answers on SCUserAnswersActivity, each in its own question row, and
 * keeps the full list in the activity's answer list. Replies that arrive after the activity is
 * destroyed, and failed replies, change nothing.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;

import java.util.List;

/**
 * SCUserAnswersActivity 中问题加载回调
 */
public class SCUserAnswersLoadResponse implements IResponse<List<SCAnswer>> {
    public final SCUserAnswersActivity activity;

    public SCUserAnswersLoadResponse(SCUserAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String message, List<SCAnswer> answers) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
            // All three rows are hidden first, so rows from an earlier load do not stay visible. A
            // null list then leaves all rows hidden and the stored list untouched.
            activity.mQuestion1Rl.setVisibility(View.GONE);
            activity.mQuestion2Rl.setVisibility(View.GONE);
            activity.mQuestion3Rl.setVisibility(View.GONE);
            if (answers == null) {
                return;
            }
            // The stored list is replaced with every answer, including null entries and any beyond
            // the third.
            SCUserAnswersActivity.getAnswerList(activity).clear();
            SCUserAnswersActivity.getAnswerList(activity).addAll(answers);
            for (int i = 0; i < answers.size(); i++) {
                SCAnswer answer = answers.get(i);
                // A null entry keeps its slot. For [a, null, c], rows 1 and 3 are filled and row 2
                // stays hidden.
                if (answer == null) {
                    continue;
                }

                if (i == 0) {
                    activity.mQuestion1Rl.setVisibility(View.VISIBLE);
                    activity.mQuestion1Tv.setText(answer.getQuestion());
                    activity.mQuestion1Et.setText(answer.getAnswer());
                } else if (i == 1) {
                    activity.mQuestion2Rl.setVisibility(View.VISIBLE);
                    activity.mQuestion2Tv.setText(answer.getQuestion());
                    activity.mQuestion2Et.setText(answer.getAnswer());
                } else if (i == 2) {
                    activity.mQuestion3Rl.setVisibility(View.VISIBLE);
                    activity.mQuestion3Tv.setText(answer.getQuestion());
                    activity.mQuestion3Et.setText(answer.getAnswer());
                }
            }
        }
    }
}
