/*
 * Submits a cancellation request with the reason the user picked. The reason is read from the
 * activity's reason text view. The loading dialog shown here is closed by CancellationResponse
 * when the reply arrives.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.ui.activity.CancellationActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * CancellationActivity 中的注销提交事件
 */
public class CancellationSubmitListener implements View.OnClickListener {
    public final CancellationActivity activity;

    public CancellationSubmitListener(CancellationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String reason = this.activity.mReasonTv.getText().toString();
        // An empty or missing reason stops the submit with a caution toast, and no request is
        // sent.
        if (TextUtils.isEmpty(reason)) {
            XToast.showCaution("请选择注销原因");
            return;
        }
        XLoadingDialog.with(this.activity).show();
        BTSweet.getInstance().reportUser(reason, new CancellationResponse(this));
    }


}
