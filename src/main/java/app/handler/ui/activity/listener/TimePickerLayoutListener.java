package app.handler.ui.activity.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.tlink.prinerix.R;

/**
 * Custom layout of the publish-meeting date picker: binds its confirm and cancel buttons. Confirm
 * hands the date to TimeSelectListener (returnData()) and closes the picker (dismiss()); cancel
 * only closes it.
 */
public class TimePickerLayoutListener implements CustomListener, View.OnClickListener {
    public final PublishMeetingActivity activity;

    public TimePickerLayoutListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View contentView) {
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            PublishMeetingActivity.getTimePicker(activity).returnData();
        }
        PublishMeetingActivity.getTimePicker(activity).dismiss();
    }
}
