/*
 * Opens the area-code picker from the forgot-password screen. It passes the code shown on screen
 * with every plus sign removed, so "+44" becomes "44".
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordAreaClickListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordAreaClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String areaCode = activity.mAreaCodeTv.getText().toString().replace("+", "");
        Intent intent = new Intent(ForgetPasswordAreaClickListener.this.activity, AreaActivity.class);
        intent.putExtra("area_code", areaCode);
        // The picker's answer comes back through the activity's onActivityResult, tagged with
        // request code 500.
        ActivityCompat.startActivityForResult(ForgetPasswordAreaClickListener.this.activity, intent, 500, null);
    }
}
