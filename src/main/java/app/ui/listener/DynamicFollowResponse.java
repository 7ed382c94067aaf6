/*
 * Handles the reply to a follow request made from the post detail page. The loading dialog is
 * closed first. On success the held Dynamic is marked as followed and a localized success toast is
 * shown; otherwise the server message is shown as an error.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/**
 * DynamicDetailActivity 中的关注回调
 */
public class DynamicFollowResponse implements IResponse<Void> {
    public final DynamicDetailActivity activity;
    public final Dynamic dynamic;

    public DynamicFollowResponse(DynamicDetailActivity activity, Dynamic dynamic) {
        this.activity = activity;
        this.dynamic = dynamic;
    }

    @Override
    public void onResponse(String errno, String message, Void v) {
        XLoadingDialog.with(this.activity).dismiss();
        if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
            // 关注成功
            this.dynamic.setIs_follow(true);
            XToast.showSuccess(this.activity.getString(R.string.str_follow_succeed));
        } else {
            XToast.showError(message);
        }
    }
}
