/*
 * Handles the result of liking a user: on success it marks the profile as liked, refreshes the
 * view and, if that user already liked back, shows the match dialog.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class LikeResponse  implements IResponse<Integer> {
    public final SCUserDetailActionListener holder;
    public LikeResponse(SCUserDetailActionListener holder) {
        this.holder = holder;
    }
    @Override
    public void onResponse(String tag, String msg, Integer status) {
        if(TextUtils.equals(tag, "OK") && TextUtils.equals(msg, "Success")) {


            // The dialog is posted 500 ms later on ivLike, so it appears after the liked flag, the
            // toast and the view update below have run.
            if(SCUserDetailUpdateActivity.getUserInfo(holder.activity).getBeen_like() == 1) {
                holder.activity.ivLike.postDelayed(new MatchSuccessRunnable2(this), 500);
            }

            SCUserDetailUpdateActivity.getUserInfo(holder.activity).setHad_like(1);
            XToast.showSuccess(holder.activity.getString(R.string.str_liked_success));
            holder.activity.updateUserView(true);
        } else {
            XToast.showError(msg);
        }
    }
}
