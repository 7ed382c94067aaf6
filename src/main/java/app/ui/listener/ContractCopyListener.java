/*
 * Click handler that copies the contact text shown in ContractUsActivity to the system clipboard
 * and confirms with a success toast.
 */
package app.ui.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ContractUsActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class ContractCopyListener implements View.OnClickListener {
    public final ContractUsActivity activity;

    public ContractCopyListener(ContractUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cm = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so whatever mContractATv shows then is copied; the label
        // "content" is only the clip's description.
        ClipData mClipData = ClipData.newPlainText("content", activity.mContractATv.getText().toString());
        cm.setPrimaryClip(mClipData);
        XToast.showSuccess(activity.getString(R.string.str_copy_success));
    }
}
