/*
 * Handles the server reply to liking the video shown in an AlivcVideoListView. On success it sets
 * the video's digg flag, recomputes the like count from the text on screen, switches the icon to
 * ic_like, broadcasts "updateVideo" and, if notifyAccount is set, refetches the account; on
 * failure it shows the server message.
 */
package prinerix.alivideo.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

public class LikeResponse implements IResponse<Void> {

    public final AlivcVideoListView videoList;
    public final VideoBean video;
    public final boolean notifyAccount;

    public LikeResponse(AlivcVideoListView videoList, VideoBean video, boolean notifyAccount) {
        this.videoList = videoList;
        this.video = video;
        this.notifyAccount = notifyAccount;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // Dismissed before the result is checked, so the dialog also closes on failure.
        XLoadingDialog.create(videoList.getContext()).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            video.setIs_digg(true);
            // The list view's current like text and "1" go to MathHelper.addStringsAsDouble, and
            // the result is formatted with zero decimal places before it replaces the text.
            AlivcVideoListView.getLikeText(videoList).setText(NumberUtil.decimalFormatForPlaces(0).format(
                    MathHelper.addStringsAsDouble(AlivcVideoListView.getLikeText(videoList).getText().toString(), "1")));
            AlivcVideoListView.getLikeIcon(videoList).setImageResource(R.drawable.ic_like);
            // The "updateVideo" key is broadcast through LogicPush so listeners registered for it
            // can react to the change.
            LogicPush.getInstance().notifyListeners("updateVideo");
            if (notifyAccount) {
                BTAccount.getInstance().fetchAccount(null);
            }
        } else {
            XToast.showError(message);
        }
    }
}
