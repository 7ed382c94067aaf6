package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment_ViewBinding;

/**
 * Bound click handler for the filter icon; the debouncing base drops rapid repeat clicks before
 * they reach onFilter.
 */
public class DiscoverFilterOpenClickListener extends DebouncingOnClickListener {
    public final DiscoverFragment_ViewBinding binding;
    public final DiscoverFragment fragment;

    public DiscoverFilterOpenClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onFilter(view);
    }
}
