/*
 * Reverses a like after a successful cancel request. is_digg is cleared and digg_cnt drops by one,
 * the label and icon revert, and the dynamic is passed to LogicDynamic.updateDynamic; otherwise
 * the message is shown.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

/**
 * <p>取消点赞接口回调。
 *
 */
public class DynamicUnlikeCallback implements IResponse<Void> {

    private final DynamicDetailActivity activity;

    public DynamicUnlikeCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String status, String msg, Void data) {
        // Dismissing first keeps the dialog from staying up on either outcome.
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            DynamicDetailActivity.getDynamic(activity).setIs_digg(false);
            DynamicDetailActivity.getDynamic(activity).setDigg_cnt(DynamicDetailActivity.getDynamic(activity).getDigg_cnt() - 1);

            // The label comes from its current text minus one, not from digg_cnt, so "12" becomes
            // 11 regardless of the stored count.
            activity.mLikeTv.setText(NumberUtil.decimalFormatForPlaces(0).format(
                    MathHelper.subtractStrings(activity.mLikeTv.getText().toString(), "1")));
            activity.mLikeIv.setImageResource(R.drawable.icon_heart_black);

            LogicDynamic.getInstance().updateDynamic(DynamicDetailActivity.getDynamic(activity));
        } else {
            XToast.showError(msg);
        }
    }
}
