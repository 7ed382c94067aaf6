/*
 * Handles the reply to a settings save started from the market selection listener, through which
 * it reaches the activity. It shows a success toast on an exact OK/Success reply and the server
 * message otherwise.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/** 保存设置 响应 */
public class ProfileSaveResponse implements IResponse<Void> {
    public final MarketSelectListener holder;

    public ProfileSaveResponse(MarketSelectListener marketSelectListener) {
        holder = marketSelectListener;
    }

    // 保存设置 响应
    @Override
    public void onResponse(String code, String message, Void data) {
        // Dismissed before the result branch so the spinner closes on both success and failure.
        XLoadingDialog.with(holder.activity).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            XToast.success(holder.activity.getString(R.string.str_set_succeed));
        } else {
            XToast.error(message);
        }
    }
}
