/*
 * Click handler that closes the PropsMineActivity it holds by calling finish on it, with no other
 * work.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsMineActivity;

public class PropsMineCloseListener implements View.OnClickListener
{
    public final PropsMineActivity activity;

    public PropsMineCloseListener(PropsMineActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
