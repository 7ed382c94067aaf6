/*
 * Handles the server reply to a block request on the user dynamics page. Nothing runs once the
 * activity is destroyed. Otherwise the loading dialog closes. An exact OK/Success reply marks the
 * cached user info as blacklisted and shows a success toast, and any other reply shows the server
 * message as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/** 在用户动态页面 屏蔽回调 */
public class SCUserDynamicBlockResponse implements IResponse<Void> {
    public final SCUserDynamicActivity activity;

    public SCUserDynamicBlockResponse(SCUserDynamicActivity activity) {
        this.activity = activity;
    }

    // 在用户动态页面 屏蔽回调
    @Override
    public void onResponse(String code, String message, Void data) {
        // Returning first keeps the dialog and toast calls away from a destroyed activity.
        if (activity.isActivityDestroyed()) {
            return;
        }

        XLoadingDialog.with(activity).dismiss();

        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            SCUserDynamicActivity.getUserInfo(activity).setIsblack(true);
            XToast.success(activity.getString(R.string.str_block_succeed));
        } else {
            XToast.error(message);
        }
    }
}
