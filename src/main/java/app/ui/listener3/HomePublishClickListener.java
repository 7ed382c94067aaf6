/*
 * Routes a click on the home screen's publish view to HomeFragment.onPublish. The ButterKnife
 * debouncing base drops rapid repeat clicks before doClick is reached.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.dortavio.prinerix.ui.fragment.HomeFragment_ViewBinding;

public class HomePublishClickListener extends DebouncingOnClickListener {
	public final HomeFragment_ViewBinding binding;
	public final HomeFragment fragment;

	public HomePublishClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onPublish(view);
	}
}
