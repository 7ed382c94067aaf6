/*
 * Toggles a video's like state on click: it shows a loading dialog, then submits a digg request
 * whose value depends on the video's current flag. The listener passes itself to the response
 * object, which reads its adapter, video, holder and notifyAccount fields when the reply arrives.
 */
package prinerix.alivideo.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

public class LikeClickListener implements View.OnClickListener {

    public final LittleVideoListAdapter adapter;
    public final VideoBean video;
    public final LittleVideoListAdapter.VideoHolder holder;
    /**
     * Read by the response, which refetches the account after a successful change only when this
     * is true.
     */
    public final boolean notifyAccount;

    public LikeClickListener(LittleVideoListAdapter adapter, VideoBean video,
                             LittleVideoListAdapter.VideoHolder holder, boolean notifyAccount) {
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
        this.notifyAccount = notifyAccount;
    }

    @Override
    public void onClick(View view) {
        XLoadingDialog.create(adapter.context).show();
        // A video not yet liked sends 1 with a DiggResponse; a liked one sends 0 with a
        // DiggCancelResponse.
        if (!video.isIs_digg()) {
            BTAccount.getInstance().submitVideoDigg(video.getVideoId(), 1, new DiggResponse(this));
        } else {
            BTAccount.getInstance().submitVideoDigg(video.getVideoId(), 0, new DiggCancelResponse(this));
        }
    }
}
