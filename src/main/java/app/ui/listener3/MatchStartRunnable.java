package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.dortavio.prinerix.ui.view.XToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Runs 2 s after the match tap. Unless the user cancelled meanwhile, asks the server for a random
 * user; a match opens a private chat with that user.
 */
public class MatchStartRunnable implements Runnable, IResponse<UserInfo> {
    public final MatchFragment fragment;

    public MatchStartRunnable(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isDestroyed()) return;
        if (MatchFragment.isCancelled(fragment)) {
            MatchFragment.setMatching(fragment, false);
            return;
        }
        BTAccount.getInstance().matchingUser(this);
    }

    @Override
    public void onResponse(String code, String msg, UserInfo user) {
        MatchFragment.setMatching(fragment, false);
        if (fragment.isDestroyed()) return;
        // A cancel while the request was out drops the result.
        if (MatchFragment.isCancelled(fragment)) return;

        fragment.setState(MatchFragment.STATE_IDLE);
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success") && user != null) {
            fragment.fetchMarketData();
            RongIM.getInstance().startConversation(fragment.getActivity(), Conversation.ConversationType.PRIVATE,
                    Long.toString(user.getAccount_id()), user.getName());
        } else {
            XToast.showError(msg);
        }
    }
}
