/*
 * Writes the date picked in the registration time picker into the birthday field as text.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterInfoDateSelectListener implements OnTimeSelectListener {
  public final RegisterInfoActivity activity;

  public RegisterInfoDateSelectListener(RegisterInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelect(Date date, View v) {
    Log.i("pvTime", "onTimeSelect");
    // Uses the default locale and time zone; for example, 5 March 1995 shows as 1995-03-05. A new
    // formatter is built on each call, so none is shared.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    activity.mBirthdayTv.setText(sdf.format(date));
  }
}
