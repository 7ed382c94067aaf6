/*
 * Closes ContractUsActivity when the attached view is clicked, by calling finish() on it; the
 * clicked view itself is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ContractUsActivity;

public class ContractUsCloseListener implements View.OnClickListener {
    public final ContractUsActivity activity;

    public ContractUsCloseListener(ContractUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
