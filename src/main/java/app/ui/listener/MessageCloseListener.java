/*
 * Click handler that closes the MessageActivity it holds by calling finish on it, with no other
 * work.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MessageActivity;

public class MessageCloseListener implements View.OnClickListener
{
    public final MessageActivity activity;

    public MessageCloseListener(MessageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
