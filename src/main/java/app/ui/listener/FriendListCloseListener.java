/*
 * Click handler that closes the SCMyFriendActivity it holds by calling finish on it, with no other
 * work.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;

public class FriendListCloseListener implements View.OnClickListener
{
    public final SCMyFriendActivity activity;

    public FriendListCloseListener(SCMyFriendActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
