/*
 * Ends the publish flow once its result arrives. After the dialog is dismissed, success shows a
 * toast, asks LogicDynamic to refresh and finishes the publish screen. Failure shows the server
 * message and leaves the screen open. The third response argument is not used.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.tlink.prinerix.R;

public class PublishResultCallback implements IResponse<String> {

    private final PublishDynamicActivity activity;

    public PublishResultCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }


    /**
     * 动态发布结果。
     */
    @Override
    public void onResponse(String status, String msg, String msg2) {
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(status, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(this.activity.getString(R.string.str_publish_success));
            LogicDynamic.getInstance().refresh();
            this.activity.finish();
            return;
        }
        XToast.showError(msg);
    }
}
