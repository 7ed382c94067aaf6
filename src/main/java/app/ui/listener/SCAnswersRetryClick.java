/*
 * Retries loading answers from an error state. It shows the loading indicator first, then asks
 * SCAnswersActivity to refresh its answers.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCAnswersActivity;

public class SCAnswersRetryClick implements View.OnClickListener {

    private final SCAnswersActivity activity;

    public SCAnswersRetryClick(SCAnswersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.loadingView.showLoading();
        activity.refreshAnswers();
    }
}
