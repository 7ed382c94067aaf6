/*
 * On each click, builds a CommentDialog on the adapter's context, loads it with the video id and
 * the author's account id, and shows it.
 */
package app.prinerix.alivideo.ui.video.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;
import com.dortavio.prinerix.ui.dialog.CommentDialog;

/**
 * Opens the comment sheet of a video, loaded with its comments; the author's account id lets the
 * sheet mark the author's own comments.
 */
public class CommentClickListener implements View.OnClickListener {

    public final LittleVideoListAdapter adapter;
    /**
     * Author of the video. It may be null, and the click handles that case.
     */
    public final UserInfo user;
    public final int position;
    public final VideoBean video;
    public final LittleVideoListAdapter.VideoHolder holder;
    public final boolean isMe;

    public CommentClickListener(LittleVideoListAdapter adapter, UserInfo user, int position, VideoBean video,
                                LittleVideoListAdapter.VideoHolder holder, boolean isMe) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
        this.video = video;
        this.holder = holder;
        this.isMe = isMe;
    }

    @Override
    public void onClick(View view) {
        // A new dialog per click, so no state carries over from an earlier opening.
        CommentDialog dialog = new CommentDialog(adapter.context);
        // Comments load before show(). A null author becomes "" rather than failing, and account
        // id 42 becomes "42".
        dialog.loadComments(video.getVideoId(), user == null ? "" : Long.toString(user.getAccount_id()));
        dialog.show();
    }
}
