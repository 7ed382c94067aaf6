/*
 * Close button handler for the reward center: any click finishes the activity it was built with,
 * returning to the screen beneath it.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RewardCenterActivity;

/** 在奖励中心页面 关闭按钮点击事件响应 */
public class RewardCenterCloseListener implements View.OnClickListener {

    public final RewardCenterActivity activity;

    public RewardCenterCloseListener(RewardCenterActivity activity) {
        this.activity = activity;
    }

    //在奖励中心页面 关闭按钮点击事件响应
    @Override
    public void onClick(View view) {
        // 点击退出
        activity.finish();
    }
}
