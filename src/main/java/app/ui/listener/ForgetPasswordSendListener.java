/*
 * Click handler that hands the send-code press to the static ForgetPasswordActivity.sendResetCode,
 * passing the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordSendListener implements View.OnClickListener
{
    public final ForgetPasswordActivity activity;

    public ForgetPasswordSendListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        ForgetPasswordActivity.sendResetCode(activity);
    }
}
