/*
 * Retry handler for the Paomian screen: it shows the loading state first, then reloads the
 * bottles.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;

public class PaomianRetryClickListener implements View.OnClickListener {
	public final PaomianFragment fragment;

	public PaomianRetryClickListener(PaomianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.loadingView.showLoading();
		fragment.loadBottles();
	}
}
