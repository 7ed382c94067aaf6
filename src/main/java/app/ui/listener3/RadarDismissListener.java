/*
 * When the radar popup is dismissed, calls b() on the fragment's DanMuView container if one exists
 * and restores the activity's background alpha to full.
 */
package app.ui.listener3;

import android.widget.PopupWindow;

import com.anbetter.danmuku.DanMuView;
import com.dortavio.prinerix.ui.fragment.RadarListFragment;
import com.dortavio.prinerix.utils.UtilSystem;

public class RadarDismissListener implements PopupWindow.OnDismissListener {
	final RadarListFragment radarFragment;

	public RadarDismissListener(RadarListFragment fragment) {
		this.radarFragment = fragment;
	}

	@Override
	public void onDismiss() {
		DanMuView danMuContainer = radarFragment.mDanMuContainerRoom;
		if (danMuContainer != null) {
			danMuContainer.b();
		}
		// Alpha is restored even when the container is null.
		UtilSystem.setBackgroundAlpha(radarFragment.getActivity(), 1f);
	}
}
