package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

/**
 * Retry click: the loading view shows again, then the list reloads from the first page.
 */
public class DynamicRetryClickListener implements View.OnClickListener {
    public final DynamicFlowListFragment fragment;

    public DynamicRetryClickListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingView.showLoading();
        fragment.refresh();
    }
}
