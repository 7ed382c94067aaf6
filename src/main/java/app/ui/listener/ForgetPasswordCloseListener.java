/*
 * Click handler that closes the ForgetPasswordActivity it holds by calling finish on it, with no
 * other change to state.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;

public class ForgetPasswordCloseListener implements View.OnClickListener
{
    public final ForgetPasswordActivity activity;

    public ForgetPasswordCloseListener(ForgetPasswordActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
