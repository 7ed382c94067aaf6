/*
 * Shows the match-success popup over the liked user's profile; it dims the window first, and
 * MatchDismissListener later undoes the dimming and reacts to the user's choice.
 */
package app.ui.listener;

import android.view.Gravity;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchSuccessRunnable2 implements Runnable {
    public final LikeResponse holder;
    public MatchSuccessRunnable2(LikeResponse holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        UtilSystem.setBackgroundAlpha(holder.holder.activity, 0.5F);

        {
            // The popup is built with the application instance as its context and is anchored on
            // the activity's decor view so that it sits centred on screen.
            SCMatchSuccessDialog dialog = new SCMatchSuccessDialog(BaseApplication.getInstance());
            dialog.setUserInfo(SCUserDetailUpdateActivity.getUserInfo(holder.holder.activity));
            dialog.showAtLocation(holder.holder.activity.getWindow().getDecorView(),Gravity.CENTER,0,0);
            dialog.setOnDismissListener(new MatchDismissListener(this, dialog));
        }
    }
}
