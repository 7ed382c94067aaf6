/*
 * Handles the action button on a user detail screen. It ignores double clicks, and sends guests to
 * login before closing the screen. It then uses the shown user's like flags to decide whether to
 * show an error, open that user's answers, or request a like count from the service.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

public class SCUserDetailActionListener implements View.OnClickListener {

    public final SCUserDetailUpdateActivity activity;
    public SCUserDetailActionListener(SCUserDetailUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(activity, "");
            activity.finish();
            return;
        }

        if (SCUserDetailUpdateActivity.getUserInfo(activity) == null) {
            return;
        }


        // The checks run in order, so had_like 1 wins over been_like. A user with both flags set
        // gets the error, not the answers screen.
        if (SCUserDetailUpdateActivity.getUserInfo(activity).getHad_like() == 1) {//already hit but no answers
            XToast.showError(activity.getString(R.string.str_already_liked_noanswer));
            return;
        }
        //already been hit: have answers
        if (SCUserDetailUpdateActivity.getUserInfo(activity).getBeen_like() == 1 && SCUserDetailUpdateActivity.getUserInfo(activity).getAnswer_id() > 0) {
            SCAnswer answer = new SCAnswer();
            answer.setAccount_id(SCUserDetailUpdateActivity.getUserInfo(activity).getAccount_id());
            answer.setAnswer_id(SCUserDetailUpdateActivity.getUserInfo(activity).getAnswer_id());
            answer.setAvatar(SCUserDetailUpdateActivity.getUserInfo(activity).getAvatar_300());
            Intent intent = new Intent(activity, SCUserAnswersActivity.class);
            intent.putExtra("answer", answer);
            activity.startActivity(intent);
            return;
        }

        //not been hit
        BTSweet.getInstance().fetchCount(SCUserDetailUpdateActivity.getUserInfo(activity).getAccount_id(), new LikeResponse(this));
    }

}
