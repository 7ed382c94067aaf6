/*
 * Handles the unfollow reply on a dynamic's detail screen: it closes the loading dialog, and on
 * success marks the dynamic as not followed and shows a confirmation.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class UnfollowResponse2 implements IResponse<Void> {
    public final DynamicDetailActivity activity;
    public final Dynamic dynamic;

    public UnfollowResponse2(DynamicDetailActivity a, Dynamic d) {
        activity = a;
        dynamic = d;
    }

    @Override
    public void onResponse(String result, String msg, Void v) {
        // The dialog closes first, so it does not stay up after a failed reply either.
        XLoadingDialog.getDialog(activity).dismiss();

        if (TextUtils.equals(result, "OK") && TextUtils.equals(msg, "Success")) {
            // Only the local object changes; nothing is redrawn here.
            dynamic.setIs_follow(false);
            XToast.showSuccess(activity.getString(R.string.str_unfollow_succeed));
        } else {
            XToast.showError(msg);
        }
    }
}
