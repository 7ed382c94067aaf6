/*
 * Debounced click handler created by the view binding, which sends taps to the props screen's
 * onMyProps. Extra clicks that come before the next main-thread frame are dropped, so a double tap
 * calls it once.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.dortavio.prinerix.ui.activity.PropsActivity_ViewBinding;

public class PropsMyPropsClickListener extends DebouncingOnClickListener {
    public final PropsActivity_ViewBinding binding;
    public final PropsActivity activity;

    public PropsMyPropsClickListener(PropsActivity_ViewBinding binding, PropsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onMyProps(view);
    }
}
