/*
 * Opens ForgetPasswordActivity from the settings screen and puts the phone number of the account
 * held by BTAccount into the "phone" extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;

public class OpenForgetPasswordListener implements View.OnClickListener
{
    public final SettingActivity activity;

    public OpenForgetPasswordListener(SettingActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        Account account = BTAccount.getInstance().getAccount();
        // With no account there is no phone number to pass, so the click is ignored.
        if (account == null)
            return;

        Intent intent = new Intent();
        intent.setClass(activity, ForgetPasswordActivity.class);
        intent.putExtra("phone", account.getPhone());
        activity.startActivity(intent);
    }
}
