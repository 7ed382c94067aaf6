/*
 * Forwards a click to the fragment's onPublish handler. ButterKnife's DebouncingOnClickListener
 * filters out quick repeat clicks before doClick is called.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.ui.fragment.DynamicFragment_ViewBinding;

public class DynamicPublishClickListener extends DebouncingOnClickListener {

    public final DynamicFragment_ViewBinding binding;

    public final DynamicFragment fragment;

    public DynamicPublishClickListener(DynamicFragment_ViewBinding binding, DynamicFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed to onPublish as is.
        this.fragment.onPublish(view);
    }
}
