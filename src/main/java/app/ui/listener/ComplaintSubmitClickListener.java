/*
 * Click handler for the submit action on ComplaintActivity. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks and calls doClick only for accepted ones,
 * which pass the view on to onSubmit.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.activity.ComplaintActivity_ViewBinding;

public class ComplaintSubmitClickListener extends DebouncingOnClickListener {

    public final ComplaintActivity_ViewBinding binding;
    public final ComplaintActivity activity;
    public ComplaintSubmitClickListener(ComplaintActivity_ViewBinding complaintActivity_viewBinding, ComplaintActivity complaintActivity) {
        this.binding = complaintActivity_viewBinding;
        this.activity = complaintActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSubmit(view);
    }
}
