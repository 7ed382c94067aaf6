/*
 * Checks a drawn lock pattern against the logged-in account's stored verf_data and reports CORRECT
 * or ERROR to the verify activity. Starting a new pattern cancels any queued clear and resets the
 * view to DEFAULT mode.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.GestureVerifyActivity;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * <p>手势输入监听实现。
 *
 */
public class GestureVerifyPatternListener implements LockPatternView.OnPatternListener {

    private final GestureVerifyActivity activity;

    public GestureVerifyPatternListener(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStart() {
        // A clear posted after an earlier attempt would otherwise wipe the pattern now being
        // drawn.
        GestureVerifyActivity.getPatternView(activity).removePostClearPatternRunnable();
        GestureVerifyActivity.getPatternView(activity)
                .setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    @Override
    public void onPatternComplete(List<LockPatternView.Cell> pattern) {
        Account account = BTAccount.getInstance().getAccount();
        // With no account or no pattern, the gesture state is left as it was.
        if (account == null || pattern == null) {
            return;
        }
        try {
            boolean matched = LockPatternUtil.checkPattern(pattern,
                    account.getVerf_data().getBytes("ISO-8859-1"));
            if (matched) {
                GestureVerifyActivity.setGestureState(activity, GestureVerifyActivity.VerifyGestureState.CORRECT);
            } else {
                GestureVerifyActivity.setGestureState(activity, GestureVerifyActivity.VerifyGestureState.ERROR);
            }
        } catch (UnsupportedEncodingException e) {
        }
    }
}
