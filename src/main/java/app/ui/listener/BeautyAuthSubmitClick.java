/*
 * Forwards a click to BeautyAuthActivity.onSubmit and passes the clicked view through unchanged.
 * ButterKnife's DebouncingOnClickListener base filters rapid repeat clicks before doClick runs, so
 * one double tap submits once.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;
import com.dortavio.prinerix.ui.activity.BeautyAuthActivity_ViewBinding;

public class BeautyAuthSubmitClick extends DebouncingOnClickListener {

    private final BeautyAuthActivity_ViewBinding binding;
    private final BeautyAuthActivity activity;

    public BeautyAuthSubmitClick(BeautyAuthActivity_ViewBinding binding, BeautyAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onSubmit(view);
    }
}
