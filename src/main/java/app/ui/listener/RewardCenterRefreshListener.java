/*
 * Refresh button handler for the reward center: it shows the activity's loading view first and
 * then calls loadTasks, so the spinner is visible before the reload begins.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RewardCenterActivity;

/** 在奖励中心页面 刷新按钮点击事件响应 */
public class RewardCenterRefreshListener implements View.OnClickListener{
    public final RewardCenterActivity activity;

    public RewardCenterRefreshListener(RewardCenterActivity activity) {
        this.activity = activity;
    }

    //在奖励中心页面 刷新按钮点击事件响应
    @Override
    public void onClick(View view) {
        // 显示加载动画，拉取数据
        activity.loadingView.showLoading();
        activity.loadTasks();
    }
}
