/*
 * Forwards a tap on the first state option of the registration info screen to
 * RegisterInfoActivity.onState0, with debouncing dropping rapid repeat taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity_ViewBinding;

public class RegisterInfoState0Listener extends DebouncingOnClickListener {
    public final RegisterInfoActivity_ViewBinding binding;
    public final RegisterInfoActivity activity;

    public RegisterInfoState0Listener(RegisterInfoActivity_ViewBinding binding, RegisterInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed through as is, so onState0 receives the view the click came from.
     */
    @Override
    public void doClick(View view) {
        activity.onState0(view);
    }
}
