/*
 * Runs when the touch control of a video item is tapped. A guest is sent to login. Otherwise a
 * loading dialog shows and BTMarket.blockAccount is called with the author's account id, and
 * DatingResponse gets the reply along with this listener and the video.
 */
package app.prinerix.alivideo.ui.video.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * "Touch" (greet) the author of a video; the reply marks the video as accosted.
 */
public class DatingClickListener implements View.OnClickListener {

    public final LittleVideoListAdapter adapter;
    public final UserInfo user;
    public final LittleVideoListAdapter.VideoHolder holder;

    public DatingClickListener(LittleVideoListAdapter adapter, UserInfo user,
                               LittleVideoListAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(adapter.context, "");
            return;
        }
        // The position is read at click time, not captured at bind time, because items may have
        // moved. NO_POSITION means the holder has no current item.
        int position = holder.getAdapterPosition();
        if (user == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        VideoBean video = (VideoBean) adapter.getDataList().get(position);
        // DatingResponse dismisses this dialog as the first step of its reply.
        XLoadingDialog.create(adapter.context).show();
        BTMarket.getInstance().blockAccount(user.getAccount_id(), new DatingResponse(this, video));
    }
}
