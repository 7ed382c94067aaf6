/*
 * Applies a reward-task list reply to RewardCenterActivity: an OK/Success reply replaces the
 * activity's shared task list and refreshes its adapter, while any other reply leaves the list
 * unchanged. In both cases the loading view shows the empty state for an empty list and the
 * content otherwise.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Task;
import com.dortavio.prinerix.ui.activity.RewardCenterActivity;

import java.util.List;

public class RewardTaskListResponse implements IResponse<List<Task>> {
    public final RewardCenterActivity activity;

    public RewardTaskListResponse(RewardCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, List<Task> tasks) {
        if (activity.isActivityDestroyed()) return;
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // A null or empty list clears the old tasks, so a successful empty reply shows the
            // empty state; three tasks give a list of size 3 and showContent.
            if (tasks!=null&&tasks.size() > 0) {
                RewardCenterActivity.getTaskList(activity).clear();
                RewardCenterActivity.getTaskList(activity).addAll(tasks);
            } else {
                RewardCenterActivity.getTaskList(activity).clear();
            }
            if (RewardCenterActivity.getTaskList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
            RewardCenterActivity.getTaskAdapter(activity).setData(RewardCenterActivity.getTaskList(activity));
            RewardCenterActivity.getTaskAdapter(activity).notifyDataSetChanged();
        } else {
            // On failure no error is shown and any earlier tasks stay visible.
            if (RewardCenterActivity.getTaskList(activity).size() == 0) {
                activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }
        }
    }
}
