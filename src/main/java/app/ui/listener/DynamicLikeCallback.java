/*
 * Applies a successful like to the detail screen. The dynamic is marked with is_digg true and its
 * digg_cnt rises by one, the label and icon change, and the updated object is passed to
 * LogicDynamic.updateDynamic. Any non-success result only shows the message.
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

public class DynamicLikeCallback implements IResponse<Void> {

    private final DynamicDetailActivity activity;

    public DynamicLikeCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String status, String msg, Void data) {
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            DynamicDetailActivity.getDynamic(activity).setIs_digg(true);
            DynamicDetailActivity.getDynamic(activity).setDigg_cnt(DynamicDetailActivity.getDynamic(activity).getDigg_cnt() + 1);

            // The label is recomputed from its own text plus one, not from digg_cnt, so "12"
            // becomes 13 whatever the stored count is; the two stay equal only if they agreed
            // before.
            activity.mLikeTv.setText(NumberUtil.decimalFormatForPlaces(0).format(
                    MathHelper.addStringsAsDouble(activity.mLikeTv.getText().toString(), "1")));
            activity.mLikeIv.setImageResource(R.drawable.ic_like);

            LogicDynamic.getInstance().updateDynamic(DynamicDetailActivity.getDynamic(activity));
        } else {
            XToast.showError(msg);
        }
    }
}
