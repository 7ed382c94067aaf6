/*
 * Forwards a click to the fragment's onAllTopic handler. ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks before doClick runs.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.ui.fragment.DynamicFragment_ViewBinding;

public class DynamicAllTopicClickListener extends DebouncingOnClickListener {

    public final DynamicFragment_ViewBinding binding;

    public final DynamicFragment fragment;

    public DynamicAllTopicClickListener(DynamicFragment_ViewBinding binding, DynamicFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged.
        this.fragment.onAllTopic(view);
    }
}
