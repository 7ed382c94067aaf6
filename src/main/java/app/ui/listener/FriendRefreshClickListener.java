package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;

public class FriendRefreshClickListener implements View.OnClickListener {
    public final SCMyFriendActivity activity;

    public FriendRefreshClickListener(SCMyFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // loadingView.showLoading() runs before refreshData(), so it always comes before the reply.
        activity.loadingView.showLoading();
        activity.refreshData();
    }
}
