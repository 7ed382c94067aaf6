package app.ui.listener2;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.tlink.prinerix.R;

/**
 * Reply to the delete request. It reaches the context through the click listener's adapter.
 */
public class DynamicDeleteResponse implements IResponse<Void> {
    public final DynamicDeleteClickListener holder;

    public DynamicDeleteResponse(DynamicDeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(DynamicAdapter.accessContext(holder.adapter).getString(R.string.str_delete_succeed));
            // Reloads the whole dynamic feed through LogicDynamic instead of removing the item
            // locally.
            LogicDynamic.getInstance().refresh();
        } else {
            XToast.showError(msg);
        }
    }
}
