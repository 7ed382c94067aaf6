/*
 * Click handler for the user detail no-info view, built on the butterknife debouncing listener so
 * rapid repeat taps are filtered before doClick runs. doClick forwards the view to the activity's
 * onNoInfo, and the stored binding is not used here.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.dortavio.prinerix.ui.activity.UserDetailActivity_ViewBinding;

/** 在用户详情页面 无数据点击监听 */
public class UserDetailNoInfoClickListener extends DebouncingOnClickListener {

    public final UserDetailActivity_ViewBinding binding;
    public final UserDetailActivity activity;

    public UserDetailNoInfoClickListener(UserDetailActivity_ViewBinding binding, UserDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    // 在用户详情页面 无数据点击监听
    @Override
    public void doClick(View view) {
        activity.onNoInfo(view);
    }
}
