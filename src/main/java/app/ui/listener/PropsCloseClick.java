/*
 * Click handler that finishes the props activity given to its constructor, which closes that
 * screen when tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsActivity;

public class PropsCloseClick implements View.OnClickListener {
    public final PropsActivity activity;

    public PropsCloseClick(PropsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
