/*
 * Opens AreaActivity from the forget-password screen so the user can pick an area code, handing
 * over the code currently shown.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;

public class AreaCodePickerListener implements View.OnClickListener
{
    public final ForgetPasswordActivity activity;

    public AreaCodePickerListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        // Every '+' is removed before it is passed on, so "+86" is sent as "86".
        String c = activity.mAreaCodeTv.getText().toString().replace("+", "");
        Intent intent = new Intent(activity, AreaActivity.class);
        intent.putExtra("area_code", c);
        // AreaActivity starts with request code 500, which the activity's onActivityResult must
        // check; the null options bundle means default launch options.
        ActivityCompat.startActivityForResult(activity, intent, 500, null);
    }
}
