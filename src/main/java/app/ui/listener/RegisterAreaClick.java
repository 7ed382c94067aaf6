/*
 * Opens AreaActivity from the register screen and passes the current area code with every plus
 * sign removed as the extra "area_code", so "+86" becomes "86". The result comes back to
 * RegisterActivity under request code 500.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.activity.RegisterActivity;

public class RegisterAreaClick implements View.OnClickListener {

    private final RegisterActivity activity;

    public RegisterAreaClick(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String area = activity.mAreaCodeTv.getText().toString();
        area = area.replace("+", "");

        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("area_code", area);
        ActivityCompat.startActivityForResult(activity, intent, 500, null);
    }
}
