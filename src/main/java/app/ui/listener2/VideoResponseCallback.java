/*
 * Receives a fetched video for a tapped message and opens the video list screen on a one-item
 * list; a failed reply shows the server message.
 */
package app.ui.listener2;

import android.content.Intent;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.activity.VideoListActivity;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDataHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoResponseCallback implements IResponse<VideoBean> {
    public final MessageExtraClickListener listener;

    public VideoResponseCallback(MessageExtraClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String state, String message, VideoBean response) {
        // The loading dialog closes before either outcome, and a successful reply with a null
        // video opens nothing.
        XLoadingDialog.with(MessageAdapter.getContext(listener.adapter)).dismiss();

        if (TextUtils.equals(state, "OK") && TextUtils.equals(message, "Success")) {
            if (response != null) {
                // The single video is wrapped in a new list and stored in LogicDataHolder before
                // the activity starts, so the list is already in place when the screen launches.
                List<VideoBean> videos = new ArrayList<>();
                videos.add(response);
                LogicDataHolder.getInstance().setVideos(videos);
                Intent intent = new Intent(MessageAdapter.getContext(listener.adapter), VideoListActivity.class);
                // Position 0 is the only valid index in the one-item list.
                intent.putExtra("position", 0);
                MessageAdapter.getContext(listener.adapter).startActivity(intent);
            }
        } else {
            XToast.showError(message);
        }
    }
}
