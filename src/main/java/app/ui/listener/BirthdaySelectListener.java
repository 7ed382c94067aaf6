/*
 * Writes the date chosen in the time picker into UserInfoActivity's birthday text as a four-digit
 * year, two-digit month and two-digit day joined by hyphens. A new SimpleDateFormat is made for
 * each selection, in the device's default locale.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdaySelectListener implements OnTimeSelectListener {

    public final UserInfoActivity activity;

    public BirthdaySelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {//选中事件回调
        Log.i("pvTime", "onTimeSelect");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        activity.mBirthdayTv.setText(format.format(date));
    }
}
