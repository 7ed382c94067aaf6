/*
 * Click handler that closes the area activity it was built with, by finishing it whenever the
 * bound view is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.AreaActivity;

public class AreaBackClickListener implements View.OnClickListener {
    private final AreaActivity activity;

    public AreaBackClickListener(final AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
