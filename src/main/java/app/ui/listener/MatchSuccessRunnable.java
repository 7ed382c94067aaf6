/*
 * Shows the match-success dialog over SCUserDetailUpdateActivity after a like: dims the window to
 * half alpha, fills the dialog with the user's info, centres it on the decor view and installs a
 * dismiss listener.
 */
package app.ui.listener;

import android.view.Gravity;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchSuccessRunnable implements Runnable {
    public final SweetLikeResponse host;

    public MatchSuccessRunnable(SweetLikeResponse host) {
        this.host = host;
    }

    @Override
    public void run() {
        // host.host.activity reaches the activity through SweetLikeResponse and then
        // SweetLikeClickListener.
        UtilSystem.setBackgroundAlpha(host.host.activity, 0.5f);
        SCMatchSuccessDialog dailog = new SCMatchSuccessDialog(BaseApplication.getInstance());
        dailog.setUserInfo(SCUserDetailUpdateActivity.getUserInfo(host.host.activity));
        dailog.showAtLocation(host.host.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        dailog.setOnDismissListener(new MatchSuccessDismissListener(this, dailog));
    }
}
