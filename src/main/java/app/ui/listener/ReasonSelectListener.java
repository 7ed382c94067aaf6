/*
 * Receives choices from the multi-select menu on the cancellation screen. Tapping an item shows
 * that reason in the reason text view, while confirming does nothing here.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.CancellationActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

public class ReasonSelectListener implements LogicMutiSelect.IMutiSelectResponse {
    public final CancellationActivity activity;

    public ReasonSelectListener(CancellationActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(View v, int p) {
        activity.mReasonTv.setText(CancellationActivity.getReasons(activity).get(p));
    }

    @Override
    public void onConfirm(View v1, List<String> selected) {
    }
}
