package prinerix.alivideo.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

/**
 * Reply handler for liking from a list item; it updates that item's holder, not the full-screen
 * view.
 */
public class DiggResponse implements IResponse<Void> {

    public final LikeClickListener click;

    public DiggResponse(LikeClickListener click) {
        this.click = click;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        // Dismissed before the result check so the dialog also closes on failure.
        XLoadingDialog.create(click.adapter.context).dismiss();
        // Success needs both exact strings; any other pair, null included, shows the message as an
        // error.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            click.video.setIs_digg(true);
            // Increments the displayed count, e.g. "11" becomes "12", with zero decimal places.
            LittleVideoListAdapter.VideoHolder.getLikeText(click.holder).setText(NumberUtil.decimalFormatForPlaces(0).format(
                    MathHelper.addStringsAsDouble(LittleVideoListAdapter.VideoHolder.getLikeText(click.holder).getText().toString(), "1")));
            LittleVideoListAdapter.VideoHolder.getLikeIcon(click.holder).setImageResource(R.drawable.ic_like);
            LogicPush.getInstance().notifyListeners("updateVideo");
            if (click.notifyAccount) {
                BTAccount.getInstance().fetchAccount(null);
            }
        } else {
            XToast.showError(message);
        }
    }
}
