/*
 * Decides what a tap on a discover card does by checking, in order, for repeated taps, login,
 * whether the user has an answer, and then like state. A user without an answer has their like
 * count fetched when been_like is 1, or else has their questions opened for answering. A user with
 * an answer gets a caution when already liked, or has their answers opened when been_like is 1. A
 * card with an answer, had_like not 1 and been_like not 1 does nothing.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCUserQuestionsActivity;
import com.dortavio.prinerix.ui.adapter.UserDiscoverAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

public class UserDiscoverClickListener implements View.OnClickListener {
    public final UserDiscoverAdapter adapter;
    public final int position;

    public UserDiscoverClickListener(UserDiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When NoDoubleClickUtils judges this tap too close to the previous one, nothing runs, so
        // no duplicate request or screen is started.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // 未登录检查
        if (!BTAccount.getInstance().isLoggedIn()) {
            // A logged-out user gets the login screen with an empty second argument, and nothing
            // else happens.
            BTAccount.getInstance().openLogin(UserDiscoverAdapter.getContext(adapter), "");
            return;
        }

        // 问答未完成检查
        if (UserDiscoverAdapter.getUsers(adapter).get(position).getAnswer_id() <= 0) {
            if (UserDiscoverAdapter.getUsers(adapter).get(position).getBeen_like() == 1) {
                // LikeResponseCallback receives this listener and the tapped view, and it later
                // uses them to read the same user and to post the match dialog.
                BTSweet.getInstance().fetchCount(UserDiscoverAdapter.getUsers(adapter).get(position).getAccount_id(), new LikeResponseCallback(this, v));
            } else {
                // 未设置问题
                if (UserDiscoverAdapter.getUsers(adapter).get(position).getQuestions() == null || UserDiscoverAdapter.getUsers(adapter).get(position).getQuestions().size() == 0) {
                    // A null or empty question list gives a caution instead of opening the
                    // questions screen.
                    XToast.showCaution(UserDiscoverAdapter.getContext(adapter).getString(R.string.sc_ta_not_set_questions));
                } else {
                    // 回答问题
                    Intent intent = new Intent(UserDiscoverAdapter.getContext(adapter), SCUserQuestionsActivity.class);
                    intent.putExtra("position", -1);
                    intent.putExtra("user_info", UserDiscoverAdapter.getUsers(adapter).get(position));
                    UserDiscoverAdapter.getContext(adapter).startActivity(intent);
                }
            }

            return;
        }

        if (UserDiscoverAdapter.getUsers(adapter).get(position).getHad_like() == 1) {
            // 已点赞检查
            XToast.showCaution(UserDiscoverAdapter.getContext(adapter).getString(R.string.str_already_liked));
        } else if (UserDiscoverAdapter.getUsers(adapter).get(position).getBeen_like() == 1) {
            // Only the account id, answer id and 300 avatar are copied into the SCAnswer passed to
            // the answers screen.
            SCAnswer answer = new SCAnswer();
            answer.setAccount_id(UserDiscoverAdapter.getUsers(adapter).get(position).getAccount_id());
            answer.setAnswer_id(UserDiscoverAdapter.getUsers(adapter).get(position).getAnswer_id());
            answer.setAvatar(UserDiscoverAdapter.getUsers(adapter).get(position).getAvatar_300());
            Intent intent = new Intent(UserDiscoverAdapter.getContext(adapter), SCUserAnswersActivity.class);
            intent.putExtra("answer", answer);
            UserDiscoverAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
