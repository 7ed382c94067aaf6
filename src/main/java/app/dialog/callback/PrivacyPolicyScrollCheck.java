/*
 * Task that enables the privacy-policy OK button and draws its text bold once the scroll view
 * shows the bottom of the content text.
 */
package app.dialog.callback;

import com.dortavio.prinerix.ui.dialog.PrivatePolicyWindow;

/**
 * 检测是否滚动到底部
 */
public class PrivacyPolicyScrollCheck implements Runnable {
    public final PrivatePolicyWindow window;

    public PrivacyPolicyScrollCheck(PrivatePolicyWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // Visible inner height plus scroll offset is compared with the text height; e.g. height
        // 800, scrollY 1240, padding 20 and 20 gives 2000, enough for text 2000 pixels tall.
        if (PrivatePolicyWindow.getScrollView(window).getHeight() + PrivatePolicyWindow.getScrollView(window).getScrollY() - PrivatePolicyWindow.getScrollView(window).getPaddingTop() - PrivatePolicyWindow.getScrollView(window).getPaddingBottom() >= PrivatePolicyWindow.getContentText(window).getHeight()) {
            PrivatePolicyWindow.getOkButton(window).setEnabled(true);
            PrivatePolicyWindow.getOkButton(window).getPaint().setFakeBoldText(true);
        }
    }
}
