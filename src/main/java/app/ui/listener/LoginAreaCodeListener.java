/*
 * Click handler that starts AreaActivity for a result, seeding it with the area code LoginActivity
 * currently shows.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;

public class LoginAreaCodeListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginAreaCodeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // replace drops every +, so "+1" is sent as "1".
        String areaCode = activity.mAreaCodeTv.getText().toString().replace("+", "");
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("area_code", areaCode);
        // The reply is delivered to LoginActivity tagged with request code 500.
        ActivityCompat.startActivityForResult(activity, intent, 500, null);
    }
}
