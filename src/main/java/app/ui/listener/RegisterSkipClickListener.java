/*
 * Routes a debounced click on the skip view to the registration info activity's onSkip handler
 * with the clicked view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity_ViewBinding;

public class RegisterSkipClickListener extends DebouncingOnClickListener {
    public final RegisterInfoActivity_ViewBinding binding;
    public final RegisterInfoActivity activity;

    public RegisterSkipClickListener(RegisterInfoActivity_ViewBinding binding, RegisterInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Runs only when the base class's onClick lets the click through.
        activity.onSkip(v);
    }

}
