/*
 * Shows a tapped time period in BeautyAuthActivity's time-period text view. The label is taken
 * from the list given at construction, at the tapped position. The list elements must be
 * CharSequence values for the cast to succeed.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

public class TimePeriodSelectListener implements LogicMutiSelect.IMutiSelectResponse {

    private final BeautyAuthActivity activity;
    private final List list;

    public TimePeriodSelectListener(BeautyAuthActivity activity, List list) {

        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int position) {

        activity.mTimePerioTv.setText((CharSequence) list.get(position));
    }

    @Override
    public void onConfirm(View view, List<String> names) {
    }
}
