/*
 * Click handler that opens the auth activity's contact-method picker through a static call; the
 * clicked view is ignored, so every view it is attached to opens the same picker.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;

/** 在美女认证页面 联系方式选择点击响应 */
public class BeautyAuthSubmitListener implements View.OnClickListener {
    public final BeautyAuthActivity activity;

    public BeautyAuthSubmitListener(BeautyAuthActivity activity) {
        this.activity = activity;
    }

    //在美女认证页面 联系方式选择点击响应
    @Override
    public void onClick(View view) {
        BeautyAuthActivity.openContactMethodPicker(activity);
    }
}
