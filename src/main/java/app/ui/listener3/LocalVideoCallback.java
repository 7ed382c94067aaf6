/*
 * Feeds a page of videos from the server to the fragment's video player view by calling its
 * add-more method. A reply after the fragment is destroyed is ignored. A reply that is not OK and
 * Success, or a success with null data, calls the view's load failure. An empty but non-null list
 * is still passed on.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.fragment.LocalFragment;

import java.util.List;

public class LocalVideoCallback implements IResponse<List<VideoBean>> {
    private final LocalFragment fragment;

    public LocalVideoCallback(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<VideoBean> data) {
        if(fragment.isDestroyed()){
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (data != null) {
                fragment.mVideoPlayView.addMoreVideoList(data);
            } else {
                fragment.mVideoPlayView.loadFailure();
            }
            return;
        }
        fragment.mVideoPlayView.loadFailure();
    }
}
