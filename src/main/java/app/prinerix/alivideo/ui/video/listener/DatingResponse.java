/*
 * Handles the reply to the request that DatingClickListener sends. The loading dialog closes
 * first, whatever the result. Only code "OK" with message "Success" marks the video and updates
 * the captured holder's icon and label. Any other reply shows the server message as a caution
 * toast.
 */
package app.prinerix.alivideo.ui.video.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/**
 * Reply handler for touching a video's author: the video and its item show "already touched".
 */
public class DatingResponse implements IResponse<Void> {

    public final DatingClickListener click;
    public final VideoBean video;

    public DatingResponse(DatingClickListener click, VideoBean video) {
        this.click = click;
        this.video = video;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        XLoadingDialog.create(click.adapter.context).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // The model is set as well as the views, so the flag stays with the data and not only
            // with this holder.
            video.setIs_accosted(true);
            click.holder.datingIcon.setImageResource(R.drawable.icon_touch_gray);
            click.holder.datingText.setText(R.string.str_already_touch);
            XToast.showSuccess(click.adapter.context.getString(R.string.str_already_touch_success));
        } else {
            XToast.showCaution(message);
        }
    }
}
