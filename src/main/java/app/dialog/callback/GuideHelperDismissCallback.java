/*
 * On dismissal, removes every pending message from the guide's handler so no queued step shows a
 * tip afterward. It then sets helper.dismissListener on the helper's dialog when that listener is
 * not null.
 */
package app.dialog.callback;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.dialog.GuideHelper;

public class GuideHelperDismissCallback implements DialogInterface.OnDismissListener
{
    public final GuideHelper helper;
    public GuideHelperDismissCallback(GuideHelper helper)
    {
        this.helper=helper;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        GuideHelper.getHandler(helper).removeCallbacksAndMessages(null);
        if (helper.dismissListener != null) {
            GuideHelper.getDialog(helper).setOnDismissListener(helper.dismissListener);
        }
    }
}
