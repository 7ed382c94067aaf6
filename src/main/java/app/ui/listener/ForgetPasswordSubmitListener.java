/*
 * Click handler that hands the submit press to the static
 * ForgetPasswordActivity.submitResetPassword, passing the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordSubmitListener implements View.OnClickListener
{
    public final ForgetPasswordActivity activity;

    public ForgetPasswordSubmitListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        ForgetPasswordActivity.submitResetPassword(activity);
    }
}
