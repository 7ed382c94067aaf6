/*
 * Handles a string-typed server reply for the discover fragment: only errno "OK" together with
 * message "Success" reloads the first page, and any other reply shows the message as an error
 * toast.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.view.XToast;

public class DiscoverRefreshResponse implements IResponse<String> {
	final DiscoverFragment discoverFragment;

	public DiscoverRefreshResponse(DiscoverFragment fragment) {
		this.discoverFragment = fragment;
	}

	@Override
	public void onResponse(String errno, String message, String data) {
		if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
			discoverFragment.reloadFirstPage();
		}
		else {
			XToast.showError(message);
		}
	}
}
