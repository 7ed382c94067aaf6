package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.ui.fragment.RadarFragment_ViewBinding;

/**
 * Bound click handler; the debouncing base drops rapid repeat clicks before they reach onPublish.
 */
public class RadarPublishClickListener extends DebouncingOnClickListener {
    public final RadarFragment_ViewBinding binding;
    public final RadarFragment fragment;

    public RadarPublishClickListener(RadarFragment_ViewBinding binding, RadarFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPublish(view);
    }
}
