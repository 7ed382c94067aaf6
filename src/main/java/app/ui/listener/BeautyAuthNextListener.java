/*
 * Click handler that passes its auth activity to the activity's static time-period picker opener;
 * it holds no state beyond that reference.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;

/** 在美女认证页面 时间段选择点击事件响应 */
public class BeautyAuthNextListener implements View.OnClickListener {
    public final BeautyAuthActivity activity;

    public BeautyAuthNextListener(BeautyAuthActivity activity) {
        this.activity = activity;
    }

    //在美女认证页面 时间段选择点击事件响应
    @Override
    public void onClick(View view) {
        BeautyAuthActivity.openTimePeriodPicker(activity);
    }
}
