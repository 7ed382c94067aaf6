/*
 * Sends debounced clicks to UserFragment.onShare with the view that was clicked; repeated taps
 * filtered by the debouncing base class never reach doClick.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment_ViewBinding;

public class UserShareClickListener extends DebouncingOnClickListener {
	final UserFragment_ViewBinding binding;
	final UserFragment userFragment;

	public UserShareClickListener(UserFragment_ViewBinding binding,
	                              UserFragment fragment) {
		this.binding = binding;
		this.userFragment = fragment;
	}

	@Override
	public void doClick(View view) {
		userFragment.onShare(view);
	}
}
