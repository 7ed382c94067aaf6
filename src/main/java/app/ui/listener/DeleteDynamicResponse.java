/*
 * Handles the delete reply for a dynamic's detail screen and reaches the activity through the
 * click listener that sent the request.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.tlink.prinerix.R;

public class DeleteDynamicResponse implements IResponse<Void> {
    public final DeleteDynamicClickListener uploadCallback;

    public DeleteDynamicResponse(DeleteDynamicClickListener callback) {
        uploadCallback = callback;
    }

    @Override
    public void onResponse(String result, String msg, Void v) {
        // On success the shared dynamic list is refreshed before the detail screen closes; any
        // other reply shows the server message and keeps the screen open.
        if (TextUtils.equals(result, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(uploadCallback.activity.getString(R.string.str_delete_succeed));
            LogicDynamic.getInstance().refresh();
            uploadCallback.activity.finish();
        } else {
            XToast.showError(msg);
        }
    }
}
