/*
 * Sends each click that the debouncing base class accepts to UserFragment.onClickUser with the
 * clicked view; the binding and fragment are fixed when the listener is built.
 */
package app.ui.listener3;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment_ViewBinding;

public class UserProfileClickListener extends DebouncingOnClickListener {
	final UserFragment_ViewBinding binding;
	final UserFragment userFragment;

	public UserProfileClickListener(UserFragment_ViewBinding binding,
	                                UserFragment fragment) {
		this.binding = binding;
		this.userFragment = fragment;
	}

	@Override
	public void doClick(View view) {
		userFragment.onClickUser(view);
	}
}
