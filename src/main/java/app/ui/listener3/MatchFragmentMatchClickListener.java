/*
 * Adapts a view click to MatchFragment's match handler and holds both the generated view binding
 * and the fragment.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.dortavio.prinerix.ui.fragment.MatchFragment_ViewBinding;

/**
 * Bound click handler; the debouncing base drops rapid repeat clicks before they reach onMatch.
 */
public class MatchFragmentMatchClickListener extends DebouncingOnClickListener {
    /**
     * Kept for the listener's lifetime, but nothing in this class reads it.
     */
    public final MatchFragment_ViewBinding binding;
    public final MatchFragment fragment;

    public MatchFragmentMatchClickListener(MatchFragment_ViewBinding binding, MatchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged to the fragment.
        fragment.onMatch(view);
    }
}
