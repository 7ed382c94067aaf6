package app.handler.ui.activity.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker of the publish-meeting form: writes the chosen day as yyyy-MM-dd into the day field.
 */
public class TimeSelectListener implements OnTimeSelectListener {
    public final PublishMeetingActivity activity;

    public TimeSelectListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.mTimeDayTv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date));
    }
}
