/*
 * Routes a debounced tap to the registration info activity's onSelectQuestion with the tapped view
 * as its argument.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity_ViewBinding;

public class RegisterQuestionTapListener extends DebouncingOnClickListener {
    public final RegisterInfoActivity_ViewBinding binding;
    public final RegisterInfoActivity activity;

    public RegisterQuestionTapListener(RegisterInfoActivity_ViewBinding binding, RegisterInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The base class decides in onClick whether this runs, filtering repeated taps.
        activity.onSelectQuestion(v);
    }

}
