/*
 * Handles the like button on SCUserDetailUpdateActivity by branching on login state and the viewed
 * user's answer_id, had_like and been_like values. The paths either toast, open a screen, or ask
 * BTSweet for a count whose reply SweetLikeResponse handles; no path here sets had_like itself.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

public class SweetLikeClickListener implements View.OnClickListener {
    public final SCUserDetailUpdateActivity activity;

    public SweetLikeClickListener(SCUserDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps too close together are dropped by NoDoubleClickUtils.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            // The detail screen is finished after opening login, so it is not left behind the
            // login screen.
            BTAccount.getInstance().openLogin(activity, "");
            activity.finish();
            return;
        }

        // User info may not be loaded yet; the tap does nothing until it is.
        if(SCUserDetailUpdateActivity.getUserInfo(activity) == null)
            return;

        // answer_id above 0 selects the answer path: had_like 1 only warns, been_like 1 opens the
        // answers screen with an SCAnswer built from account id, answer id and the 300 avatar; if
        // neither is 1 nothing happens.
        if (SCUserDetailUpdateActivity.getUserInfo(activity).getAnswer_id() > 0) {
            if(SCUserDetailUpdateActivity.getUserInfo(activity).getHad_like() == 1) {
                XToast.showCaution(activity.getString(R.string.str_already_liked));
            } else if(SCUserDetailUpdateActivity.getUserInfo(activity).getBeen_like() == 1) {
                SCAnswer answer = new SCAnswer();
                answer.setAccount_id(SCUserDetailUpdateActivity.getUserInfo(activity).getAccount_id());
                answer.setAnswer_id(SCUserDetailUpdateActivity.getUserInfo(activity).getAnswer_id());
                answer.setAvatar(SCUserDetailUpdateActivity.getUserInfo(activity).getAvatar_300());
                Intent intent = new Intent(activity, SCUserAnswersActivity.class);
                intent.putExtra("answer", answer);
                activity.startActivity(intent);
            }
        } else {
            if(SCUserDetailUpdateActivity.getUserInfo(activity).getBeen_like() == 1) {
                BTSweet.getInstance().fetchCount(SCUserDetailUpdateActivity.getUserInfo(activity).getAccount_id(), new SweetLikeResponse(this));
            } else {
                Intent intent = new Intent(activity, SCUserQuestionsActivity.class);
                intent.putExtra("position", -1);
                intent.putExtra("user_info", SCUserDetailUpdateActivity.getUserInfo(activity));
                activity.startActivity(intent);
            }
        }
    }
}
