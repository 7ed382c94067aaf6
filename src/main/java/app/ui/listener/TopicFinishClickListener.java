/*
 * Closes TopicActivity by calling finish when the view this listener is set on is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.TopicActivity;

public class TopicFinishClickListener implements View.OnClickListener {

    public final TopicActivity activity;

    public TopicFinishClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
