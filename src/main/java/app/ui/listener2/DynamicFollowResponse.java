package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/**
 * Marks a dynamic as followed once the server confirms. The adapter only supplies the context.
 */
public class DynamicFollowResponse implements IResponse<Void> {
    public final DynamicAdapter adapter;
    public final Dynamic dynamic;

    public DynamicFollowResponse(DynamicAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        // Dismissed before the check so the loading dialog closes on success and failure alike.
        XLoadingDialog.with(DynamicAdapter.accessContext(adapter)).dismiss();
        // Both fields must match exactly. A null code or msg counts as failure.
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            dynamic.setIs_follow(true);
            XToast.showSuccess(DynamicAdapter.accessContext(adapter).getString(R.string.str_follow_succeed));
        } else {
            XToast.showError(msg);
        }
    }
}
