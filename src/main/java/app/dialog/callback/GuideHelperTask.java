/*
 * Wraps GuideHelper.runShowNext in a Runnable so that showing the next tip can be posted or
 * scheduled.
 */
package app.dialog.callback;

import com.dortavio.prinerix.ui.dialog.GuideHelper;

public class GuideHelperTask implements Runnable
{
    public final GuideHelper helper;
    public GuideHelperTask(GuideHelper helper)
    {
        this.helper=helper;
    }

    @Override
    public void run() {
        GuideHelper.runShowNext(helper);
    }
}
