package app.handler.ui.activity.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

/**
 * Time-period list of the publish-meeting form. A tap writes the row's text into the field and
 * keeps its number (1 morning, 2 afternoon, 3 evening) in the field's tag, which onSubmit sends
 * as slot_up; 0 means none chosen.
 */
public class PeriodSelectListener implements LogicMutiSelect.IMutiSelectResponse {
    public final PublishMeetingActivity activity;
    public final List<String> list;

    public PeriodSelectListener(PublishMeetingActivity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.mTimePerioTv.setText(list.get(position));
        activity.mTimePerioTv.setTag(position + 1);
    }

    @Override
    public void onConfirm(View view, List<String> selectedItems) {
    }
}
