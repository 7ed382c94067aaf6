/*
 * Scroll-bottom listener for the policy window's ScrollBottomScrollView that enables the OK button
 * and bolds its text when the user reaches the bottom.
 */
package app.dialog.callback;

import com.dortavio.prinerix.ui.dialog.PrivatePolicyWindow;
import com.dortavio.prinerix.ui.view.ScrollBottomScrollView;

/**
 * 监听滚动到底部
 */
public class PrivacyPolicyScrollListener implements ScrollBottomScrollView.OnScrollBottomListener {
    public final PrivatePolicyWindow window;

    public PrivacyPolicyScrollListener(PrivatePolicyWindow window) {
        this.window = window;
    }

    @Override
    public void onScrollBottom() {
        // Same result as PrivacyPolicyScrollCheck, so the button ends the same whichever path
        // runs.
        PrivatePolicyWindow.getOkButton(window).setEnabled(true);
        PrivatePolicyWindow.getOkButton(window).getPaint().setFakeBoldText(true);
    }
}
