/*
 * Passes a debounced click on the cover view to the publish activity's onCover handler along with
 * the clicked view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity_ViewBinding;

public class PublishCoverClickListener extends DebouncingOnClickListener {
    public final PublishDynamicActivity_ViewBinding binding;
    public final PublishDynamicActivity activity;

    public PublishCoverClickListener(PublishDynamicActivity_ViewBinding binding, PublishDynamicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The base class's onClick filters repeated clicks and only then calls doClick.
        activity.onCover(v);
    }

}
