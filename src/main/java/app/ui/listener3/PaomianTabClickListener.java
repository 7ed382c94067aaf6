/*
 * Switches the Paomian fragment to state 1 when the tab is clicked, whatever view was passed.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.PaomianFragment;

public class PaomianTabClickListener implements View.OnClickListener {
	public final PaomianFragment fragment;

	public PaomianTabClickListener(PaomianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.setState(1);
	}
}
