/*
 * Debounced click handler for the registration-info screen. Each accepted click is forwarded to
 * the activity's onState4 with the clicked view, while the view binding is only held.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity_ViewBinding;

public class RegisterStateClickListener extends DebouncingOnClickListener {

    public final RegisterInfoActivity_ViewBinding binding;
    public final RegisterInfoActivity activity;
    public RegisterStateClickListener(RegisterInfoActivity_ViewBinding binding, RegisterInfoActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onState4(view);
    }
}
