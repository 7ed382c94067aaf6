/*
 * Click handler that passes the bind button press to the static BindAlipayActivity.onBindClick,
 * giving it the activity it was built with.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BindAlipayActivity;

public class BindAlipayButtonListener implements View.OnClickListener
{
    public final BindAlipayActivity activity;

    public BindAlipayButtonListener(BindAlipayActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        BindAlipayActivity.onBindClick(activity);
    }
}
