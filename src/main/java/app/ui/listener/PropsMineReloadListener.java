package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsMineActivity;

/**
 * Retry click handler that reloads the props list. loadingView.showLoading() runs before the load starts.
 */
public class PropsMineReloadListener implements View.OnClickListener
{
    public final PropsMineActivity activity;

    public PropsMineReloadListener(PropsMineActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.loadingView.showLoading();
        activity.loadProps();
    }
}
