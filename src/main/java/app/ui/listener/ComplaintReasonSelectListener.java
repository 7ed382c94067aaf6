/*
 * Reacts to taps in the complaint reason selector by writing the tapped reason into the activity's
 * reason text view; the multi-select confirm step is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

public class ComplaintReasonSelectListener implements LogicMutiSelect.IMutiSelectResponse {
    private final ComplaintActivity activity;

    public ComplaintReasonSelectListener(ComplaintActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the activity's reasons list directly, so the selector's items must be in
        // that list's order.
        activity.mReasonTv.setText(ComplaintActivity.getReasons(activity).get(pos));
    }

    @Override
    public void onConfirm(View view, List<String> list) {
    }
}
