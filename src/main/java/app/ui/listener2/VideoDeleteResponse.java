package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.adapter.VideoThumbAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * When the server confirms a delete, removes the bean from the adapter's own list and redraws.
 */
public class VideoDeleteResponse implements IResponse<Void> {

    public final VideoThumbAdapter adapter;
    public final VideoBean bean;

    public VideoDeleteResponse(VideoThumbAdapter adapter, VideoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showCaution(VideoThumbAdapter.getContext(adapter).getString(R.string.str_video_deleted));
            // Removal goes by object equality. If no equal element is in the list, nothing is
            // removed but the redraw still runs.
            VideoThumbAdapter.getVideos(adapter).remove(bean);
            adapter.notifyDataSetChanged();
        } else {
            XToast.showError(msg);
        }
    }
}
