package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

/**
 * Retry click: the loading view shows again, then the list reloads from the first page.
 */
public class DynamicRetryClickListener2 implements View.OnClickListener {
    public final DynamicListFragment fragment;

    public DynamicRetryClickListener2(DynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingView.showLoading();
        fragment.reloadDynamicList();
    }
}
