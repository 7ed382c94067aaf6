/*
 * On click, shows the visit screen's loading view and then asks the fragment to load its data
 * again.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;

public class VisitClickListener implements View.OnClickListener {

    public final MessageVisitFragment fragment;

    public VisitClickListener(MessageVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.showLoading();
        fragment.dispatchLazyLoad();
    }
}
