/*
 * Connects the reset view bound in PaomianFragment_ViewBinding to the fragment. Each click that
 * passes the debounce calls onReset with the clicked view.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.dortavio.prinerix.ui.fragment.PaomianFragment_ViewBinding;

/**
 * Bound click handler; the debouncing base drops rapid repeat clicks before they reach onReset.
 */
public class PaomianResetClickListener extends DebouncingOnClickListener {
    /**
     * Held here but never read. Only the fragment is used when a click arrives.
     */
    public final PaomianFragment_ViewBinding binding;
    public final PaomianFragment fragment;

    public PaomianResetClickListener(PaomianFragment_ViewBinding binding, PaomianFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onReset(view);
    }
}
