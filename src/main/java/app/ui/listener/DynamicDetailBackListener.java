/*
 * Routes a tap on the detail screen's back control through onBackPressed, so any back handling the
 * activity defines runs instead of a plain finish.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;

public class DynamicDetailBackListener implements View.OnClickListener {
    private final DynamicDetailActivity activity;

    public DynamicDetailBackListener(final DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
