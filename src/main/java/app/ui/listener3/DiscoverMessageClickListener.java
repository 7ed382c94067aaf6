/*
 * Forwards a click to the discover fragment's onMessage along with the clicked view. The
 * ButterKnife debouncing base calls doClick only for clicks that are not swallowed as rapid
 * repeats.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment_ViewBinding;

public class DiscoverMessageClickListener extends DebouncingOnClickListener {

    public final DiscoverFragment_ViewBinding binding;
    public final DiscoverFragment fragment;

    public DiscoverMessageClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment fragment) {

        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onMessage(view);
    }
}
