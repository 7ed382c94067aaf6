/*
 * Cancel click handler for the registration info picker. On click it only writes an info log line
 * under the "pvTime" tag and changes no state.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;

public class RegisterCancelListener implements View.OnClickListener {

    public final RegisterInfoActivity registerActivity;

    public RegisterCancelListener(RegisterInfoActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        Log.i("pvTime", "onCancelClickListener");
    }
}
