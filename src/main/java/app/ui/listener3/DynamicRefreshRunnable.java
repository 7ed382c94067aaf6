/*
 * When run, asks the fragment held by the given refresh callback to start the first visible video
 * in its mDynamicRv list.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

public class DynamicRefreshRunnable implements Runnable {
	final DynamicListRefreshCallback dynamicHolder;

	public DynamicRefreshRunnable(DynamicListRefreshCallback holder) {
		this.dynamicHolder = holder;
	}

	@Override
	public void run() {
		DynamicListFragment fragment = dynamicHolder.fragment;
		DynamicListFragment.playFirstVisibleVideo(fragment, fragment.mDynamicRv);
	}
}
