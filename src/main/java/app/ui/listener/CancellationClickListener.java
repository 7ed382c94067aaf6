/*
 * Opens the cancellation reason picker: each click on the view this listener is attached to calls
 * showReasonPicker on the owning CancellationActivity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.CancellationActivity;

/**
 * CancellationActivity 中的"选择注销原因"点击事件
 */
public class CancellationClickListener implements View.OnClickListener {
    public final CancellationActivity activity;

    public CancellationClickListener(CancellationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showReasonPicker();
    }
}
