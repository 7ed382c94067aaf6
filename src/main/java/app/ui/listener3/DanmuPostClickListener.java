/*
 * Opens a chat for the post behind a tapped danmu item in the radar list fragment.
 */
package app.ui.listener3;

import com.anbetter.danmuku.model.DanMuModel;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.fragment.RadarListFragment;
import com.dortavio.prinerix.utils.DanMuHelper;

public class DanmuPostClickListener implements DanMuHelper.IDanmuClickListener {
    public final RadarListFragment fragment;

    public DanmuPostClickListener(RadarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDanmuClick(DanMuModel model) {
        // The model's h() payload must be a Post, or this cast throws ClassCastException.
        Post post = (Post) model.h();
        fragment.openPostChat(post);
    }
}
