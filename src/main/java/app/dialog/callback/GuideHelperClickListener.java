/*
 * Handles a click on the guide overlay. A cancelable tip either ends the guide or skips ahead to
 * the next queued tip, and the click is then forwarded to the current tip's own listener.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.GuideHelper;

public class GuideHelperClickListener implements View.OnClickListener
{
    public final GuideHelper helper;

    public GuideHelperClickListener(GuideHelper helper)
    {
        this.helper=helper;
    }

    @Override
    public void onClick(View view) {
        // If no tips are queued, the guide closes. Otherwise pending handler messages are cleared
        // so an earlier scheduled advance cannot also fire, and message 1 makes GuideHelperHandler
        // show the next tip.
        if ((GuideHelper.getCurrentTip(helper) != null) && (GuideHelper.TipStep.isCancelable(GuideHelper.getCurrentTip(helper)))) {
            if(GuideHelper.getTipQueue(helper).isEmpty()){
                helper.dismiss();
            }else{
                GuideHelper.getHandler(helper).removeCallbacksAndMessages(null);
                GuideHelper.getHandler(helper).sendEmptyMessage(1);
            }
        }
        // This check is separate from the cancelable check, so a tip's own listener receives
        // clicks even when the tip is not cancelable.
        if ((GuideHelper.getCurrentTip(helper) != null) &&
                (GuideHelper.TipStep.getClickListener(GuideHelper.getCurrentTip(helper)) != null)){
            GuideHelper.TipStep.getClickListener(GuideHelper.getCurrentTip(helper)).onClick(view);
        }
    }
}
