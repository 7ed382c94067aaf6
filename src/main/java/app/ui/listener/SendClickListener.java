/*
 * Debounced send handler for the user answers screen: DebouncingOnClickListener ignores quick
 * repeat taps, and each tap that gets through is handed to the activity's onSend.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity;
import com.dortavio.prinerix.ui.activity.SCUserAnswersActivity_ViewBinding;

public class SendClickListener extends DebouncingOnClickListener {
    public final SCUserAnswersActivity_ViewBinding binding;
    public final SCUserAnswersActivity activity;

    public SendClickListener(SCUserAnswersActivity_ViewBinding b, SCUserAnswersActivity a) {
        binding = b;
        activity = a;
    }

    @Override
    public void doClick(View v) {
        activity.onSend(v);
    }
}
