/*
 * Hands a list of videos from the server to the fragment's video player view through its refresh
 * call with index 0, unlike the add-more path in LocalVideoCallback. A reply after the fragment is
 * destroyed is ignored. A failed reply, or a success with null data, calls the view's load
 * failure.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.fragment.LocalFragment;

import java.util.List;

public class LocalVideoPlayCallback implements IResponse<List<VideoBean>> {
    private final LocalFragment fragment;

    public LocalVideoPlayCallback(LocalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String code, String msg, List<VideoBean> data) {
        if(fragment.isDestroyed()){
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (data != null) {
                fragment.mVideoPlayView.refreshVideoList(data, 0);
            } else {
                fragment.mVideoPlayView.loadFailure();
            }
            return;
        }
        fragment.mVideoPlayView.loadFailure();
    }
}
