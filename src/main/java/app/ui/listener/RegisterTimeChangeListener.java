/*
 * Picker callback for the registration screen that fires as the selected time changes. It only
 * logs under the "pvTime" tag and ignores the date passed in.
 */
package app.ui.listener;

import android.util.Log;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

import java.util.Date;

public class RegisterTimeChangeListener implements OnTimeSelectChangeListener {

    public final RegisterInfoActivity registerActivity;

    public RegisterTimeChangeListener(RegisterInfoActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvTime", "onTimeSelectChanged");
    }
}
