/*
 * Handles the server reply for the user's own appraisals and fills the AppraiseMineDialog list,
 * showing the empty view only when no items came back.
 */
package app.dialog.callback;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Appraise;
import com.dortavio.prinerix.ui.dialog.AppraiseMineDialog;

import java.util.List;

public class AppraiseMineResponse implements IResponse<List<Appraise>> {
    private final AppraiseMineDialog dialog;

    public AppraiseMineResponse(final AppraiseMineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(final String result, final String message, final List<Appraise> data) {
        // Only a reply whose result is "OK" and message is "Success" touches the UI; any other
        // reply leaves the dialog as it was.
        if (TextUtils.equals(result, "OK") && TextUtils.equals(message, "Success")) {
            if(data != null && data.size() > 0){
                AppraiseMineDialog.getEmptyView(dialog).setVisibility(View.GONE);
                // The adapter's cap is lifted to Integer.MAX_VALUE before setData so the whole
                // list can show; the 3 is handed to setData unchanged.
                AppraiseMineDialog.getAdapter(dialog).setMaxCount(Integer.MAX_VALUE);
                AppraiseMineDialog.getAdapter(dialog).setData(data, 3);
            } else {
                AppraiseMineDialog.getEmptyView(dialog).setVisibility(View.VISIBLE);
            }
            AppraiseMineDialog.getAdapter(dialog).notifyDataSetChanged();
        }
    }
}
