/*
 * Opens AreaActivity to choose an area code, passing the current one and awaiting a result.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;

public class LoginAreaCodeClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginAreaCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every + is removed, so a displayed "+44" goes out as "44" under "area_code".
        String areaCode = activity.mAreaCodeTv.getText().toString().replace("+", "");
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("area_code", areaCode);
        // The result returns to LoginActivity with request code 500.
        ActivityCompat.startActivityForResult(activity, intent, 500, null);
    }
}
