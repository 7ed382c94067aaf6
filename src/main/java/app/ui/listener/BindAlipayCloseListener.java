/*
 * Click handler that closes the BindAlipayActivity it holds by calling finish on it, with no other
 * work.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BindAlipayActivity;

public class BindAlipayCloseListener implements View.OnClickListener
{
    public final BindAlipayActivity activity;

    public BindAlipayCloseListener(BindAlipayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
