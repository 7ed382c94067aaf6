/*
 * Closes SCAnswersActivity by calling finish when the bound view is clicked. Nothing is saved or
 * sent first.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCAnswersActivity;

public class SCAnswersCloseClick implements View.OnClickListener {

    private final SCAnswersActivity activity;

    public SCAnswersCloseClick(SCAnswersActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
