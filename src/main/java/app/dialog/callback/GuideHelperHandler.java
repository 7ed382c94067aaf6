/*
 * Advances the guide on every message, whatever its what value. A non-empty queue shows the next
 * tip; an empty queue closes the guide unless the current tip is non-cancelable.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dortavio.prinerix.ui.dialog.GuideHelper;

public class GuideHelperHandler extends Handler
{
    public final GuideHelper helper;
    public GuideHelperHandler(GuideHelper helper, Looper looper)
    {
        super(looper);
        this.helper=helper;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!GuideHelper.getTipQueue(helper).isEmpty()) {
            GuideHelper.runShowNext(helper);
            return;
        }
        // A null current tip also leads to dismiss, so the guide closes when nothing is left to
        // show.
        if ((GuideHelper.getCurrentTip(helper) == null) || (GuideHelper.TipStep.isCancelable(GuideHelper.getCurrentTip(helper)))) {
           helper.dismiss();
        }
    }
}
