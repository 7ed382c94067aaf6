/*
 * Handles the count reply of a like: on success it marks had_like 1, shows a success toast,
 * refreshes the user view and, if been_like is 1, shows the match dialog after 500 ms.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class SweetLikeResponse implements IResponse<Integer> {
    public final SweetLikeClickListener host;

    public SweetLikeResponse(SweetLikeClickListener host) {
        this.host = host;
    }

    @Override
    public void onResponse(String retCode, String msg, Integer count) {
        if(TextUtils.equals(retCode, "OK") && TextUtils.equals(msg, "Success")) {
            if(SCUserDetailUpdateActivity.getUserInfo(host.activity).getBeen_like() == 1) {
                // The dialog is posted on ivLike with a 500 ms delay, so it appears after the view
                // refresh below has run.
                host.activity.ivLike.postDelayed(new MatchSuccessRunnable(this), 500);
            }
            SCUserDetailUpdateActivity.getUserInfo(host.activity).setHad_like(1);
            XToast.showSuccess(host.activity.getString(R.string.str_liked_success));
            host.activity.updateUserView(true);
        }
        else {
            XToast.showError(msg);
        }
    }
}
